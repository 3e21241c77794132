// Stand-in for Firebase In-App Messaging's experiment manager (A/B testing reporter).
package unnamed;

public class ExperimentManager {
    public AbTesting abTesting;

    public interface AbTesting {
        void reportActiveExperiment(ExperimentInfo info) throws ExperimentException;
    }
}
