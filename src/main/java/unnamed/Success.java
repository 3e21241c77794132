package unnamed;

/** A finished operation's success result. */
public final class Success {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
