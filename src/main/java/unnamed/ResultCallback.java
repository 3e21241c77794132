package unnamed;

/** Receives an operation's state (Success or Failure). */
public interface ResultCallback {
    void setResult(Object state);
}
