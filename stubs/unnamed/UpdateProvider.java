// Stand-in for Google Play in-app updates (Play Core app-update): provider of the update manager.
package unnamed;

public final class UpdateProvider {
    public final UpdateContext context;

    public UpdateProvider(UpdateContext context) {
        this.context = context;
    }

    public Object get() {
        return new UpdateComponent(context.context);
    }
}
