/*
 * Base subscriber that passes subscription, request, cancel and queue calls between an upstream
 * and a downstream. onSubscribe validates the upstream, keeps it as a queue when it is one, then
 * hands itself downstream. The done flag lets only the first terminal signal through; a later
 * error goes to RxJavaPlugins.
 */
package unnamed;

public abstract class ForwardingFuseableSubscriber implements Subscriber, QueueSubscription {
    public Subscription upstream;
    public QueueSubscription queue;
    public boolean done;
    public int fusionMode;
    public final Subscriber downstream;

    public ForwardingFuseableSubscriber(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Subscription upstream) {
        if (SubscriptionHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof QueueSubscription) {
                this.queue = (QueueSubscription) upstream;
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
        QueueFuseable queue = this.queue;
        // Refuses fusion when the upstream is not a queue or when the requested mode has bit 4
        // set; otherwise it records any non-zero mode the upstream agrees to.
        if (queue == null || (mode & 4) != 0) {
            return 0;
        }
        int negotiated = queue.requestFusion(mode);
        if (negotiated != 0) {
            this.fusionMode = negotiated;
        }
        return negotiated;
    }
}
