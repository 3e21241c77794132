package unnamed;

public abstract class ForwardingFuseableSubscriber implements b21, uw2 {
    public kk3 upstream;
    public uw2 queue;
    public boolean done;
    public int fusionMode;
    public final b21 downstream;

    public ForwardingFuseableSubscriber(b21 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void f(kk3 upstream) {
        if (rk3.d(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof uw2) {
                this.queue = (uw2) upstream;
            }
            this.downstream.f(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            bs4.t(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void b() {
        if (!this.done) {
            this.done = true;
            this.downstream.b();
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
    public int g(int mode) {
        tw2 queue = this.queue;
        if (queue == null || (mode & 4) != 0) {
            return 0;
        }
        int negotiated = queue.g(mode);
        if (negotiated != 0) {
            this.fusionMode = negotiated;
        }
        return negotiated;
    }
}
