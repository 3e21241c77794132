package unnamed;

/** A value posted from any thread and delivered later (LiveData.postValue's role). */
public class LiveValue {
    public static final Object NOT_SET = new Object();
    public final Object lock = new Object();
    public volatile Object pendingValue = NOT_SET;
    public Object value;

    public void deliver(Object newValue) {
        value = newValue;
    }
}
