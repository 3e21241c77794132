// Stand-in for Google Play in-app updates (Play Core app-update): the module that provides the update manager.
package unnamed;

public final class UpdateModule {
    public final UpdateProvider provider;

    public UpdateModule(UpdateContext context) {
        provider = new UpdateProvider(context);
    }
}
