package unnamed;

/** Balances a channel's calls over its subchannels. */
public abstract class LoadBalancer {
    public abstract void shutdown();
}
