// Stand-in for a Dagger module of an SDK holding the app context.
package unnamed;

public class ContextModule {
    public Object appContext;
}
