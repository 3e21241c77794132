package unnamed;

import com.dorroza.mgrabat.Activity_WebView;

/** A task posted to run later, by case: 2 starts the reading page's timed auto-scroll. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((Activity_WebView) target).startAutoScroll();
                return;
        }
    }
}
