// Stand-in for Firebase A/B Testing's exception.
package unnamed;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
