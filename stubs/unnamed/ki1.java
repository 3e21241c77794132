// Stand-in for the push SDK's (OneSignal) registration result: a push token and a status.
package unnamed;

public final class ki1 {
    public final String id;
    public final fl3 status;

    public ki1(String id, fl3 status) {
        this.id = id;
        this.status = status;
    }
}
