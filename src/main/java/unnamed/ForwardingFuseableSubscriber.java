package unnamed;

public abstract class ForwardingFuseableSubscriber implements Subscriber, QueueSubscription {
    public Subscription upstream;
    public QueueSubscription queue;
    public boolean done;
    public int fusionMode;
    public final Subscriber downstream;

    public ForwardingFuseableSubscriber(Subscriber ds) {
        this.downstream = ds;
    }

    @Override
    public final void onSubscribe(Subscription realS) {
        if (SubscriptionHelper.validate(this.upstream, realS)) {
            this.upstream = realS;
            if (realS instanceof QueueSubscription) {
                this.queue = (QueueSubscription) realS;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public int requestFusion(int mode) {
        QueueFuseable qs = this.queue;
        if (qs == null || (mode & 4) != 0) {
            return 0;
        }
        int m = qs.requestFusion(mode);
        if (m != 0) {
            this.fusionMode = m;
        }
        return m;
    }
}
