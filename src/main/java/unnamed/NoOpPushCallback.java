package unnamed;

public final class NoOpPushCallback implements li1, mi1 {
    @Override
    public Object fireCallback(String name, b80 continuation) {
        return xw3.a;
    }

    /**
     * Always returns a ki1 holding null and fl3.ERROR; nothing is registered.
     */
    @Override
    public Object registerForPush(b80 continuation) {
        return new ki1(null, fl3.ERROR);
    }
}
