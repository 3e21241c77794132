package unnamed;

import android.content.Context;

/** The subscription store (see SubscriptionState); kind 10 is also the app-open ad's completion callback. */
public class PremiumState extends SubscriptionState {
    public int kind;
    public GlobalVarTask task;
    public AdShowListener listener;

    public PremiumState(Context context) {
        super(context);
    }

    public PremiumState(GlobalVarTask task, int kind, AdShowListener listener) {
        this.task = task;
        this.kind = kind;
        this.listener = listener;
    }

    public void onShowAdComplete() {
        task.run();
        listener.onAdFinished();
    }
}
