/*
 * StateBase subclass that exposes the inherited state through StateHolder and implements clone by
 * calling copy.
 */
package unnamed;

public final class StateContainer extends StateBase implements StateHolder {
    @Override
    public final State getState()
    {
        return state;
    }

    @Override
    public final Object clone()
    {
        return copy();
    }

    public StateContainer(State state)
    {
        super(state);
    }
}
