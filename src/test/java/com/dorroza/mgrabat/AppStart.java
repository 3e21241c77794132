/*
 * Keeps a stack of ActivityControllers that mirrors the app's back stack. start() pushes and shows
 * a new screen after pausing and stopping the one below it. follow() looks for started or
 * finishing activities and pushes or pops them. tap() clicks a view that find() locates in the
 * showing dialog or the window. run() lets follow() settle each screen before every single tap,
 * and show() prints and saves what each step led to. Time is simulated by advancing the main
 * Looper, except for one real sleep at the end.
 */
package com.dorroza.mgrabat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric as the system does: the launcher activity found through the
 * PackageManager, the application created first. Prints what each screen shows, saves a PNG of it
 * under target/screens/, follows the activities it starts, and taps the views named (visible text or
 * id name, comma separated) in the system property "taps", in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The top is the visible activity; the controllers below it are paused and stopped.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Numbers the screenshots in the order taken, so the file names sort in that order.
     */
    private int shot;

    /**
     * Runs the walk outside a build tool and exits 0 on success or 1 on any failure after printing
     * the traces.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limited to this app's package, so only its own launcher activity matches.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main);
        // An unset or blank property gives no taps; otherwise each comma separated name is trimmed
        // when it is used.
        String[] taps = System.getProperty("taps", "").trim().isEmpty() ? new String[0] : System.getProperty("taps").split(",");
        int next = 0;
        while (true) {
            // As long as follow() starts or returns to an activity, it runs again before the next
            // tap, so every tap lands on a settled screen.
            if (follow()) {
                continue;
            }
            // After the last tap, a real 2-second sleep gives other threads time before the final
            // idle and print.
            if (next >= taps.length) {
                Thread.sleep(2000);
                idle(Duration.ofMillis(500));
                show();
                break;
            }
            String tap = taps[next++].trim();
            System.out.println("\n>>> tap: " + tap);
            if (!tap(tap)) {
                System.out.println("    (nothing named \"" + tap + "\" on this screen)");
            }
            // Runs the work the click posted, then prints and saves what the tap led to.
            idle(Duration.ofMillis(300));
            show();
        }
    }

    private void start(Intent intent) throws Exception {
        // The component holds the class name, and Robolectric's controller needs the Class itself.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            // The old top is paused and stopped, as when a new activity covers it, and it stays on
            // the stack for back.
            stack.peek().pause().stop();
        }
        stack.push(controller);
        // setup() runs create through resume, and visible() attaches the window so the views get a
        // size for the screenshot.
        controller.setup().visible();
        idle(Duration.ofMillis(500));
        show();
    }

    /** Lets up to 8 s pass; starts the activity the screen asked for, or returns to the previous one. */
    private boolean follow() throws Exception {
        // Sixteen rounds of 500 ms simulated time make the 8 s; the loop returns at the first
        // change.
        for (int i = 0; i < 16; i++) {
            Activity current = stack.peek().get();
            Intent started = shadowOf(current).getNextStartedActivity();
            if (started == null) {
                // Starts made through the application context are recorded on the application's
                // shadow, not the activity's.
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (started != null) {
                // Only explicit intents into this app are followed; any other intent, such as one
                // for a browser or a share sheet, is only printed.
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(current.getPackageName())) {
                    // A screen that finishes as it starts the next one is dropped, so back won't
                    // return to it.
                    if (current.isFinishing()) {
                        stack.pop().pause().stop().destroy();
                    }
                    System.out.println("\n>>> starts " + started.getComponent().getShortClassName());
                    start(started);
                    return true;
                }
                System.out.println("\n>>> starts intent " + started);
            }
            // When nothing was started, a finishing top is popped and the activity beneath it is
            // brought back.
            if (current.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("\n>>> the app closed");
                    return false;
                }
                System.out.println("\n>>> back to " + stack.peek().get().getClass().getSimpleName());
                // start().resume() undoes the pause and stop that start() applied when this
                // activity was covered.
                stack.peek().start().resume();
                idle(Duration.ofMillis(300));
                show();
                return true;
            }
            idle(Duration.ofMillis(500));
        }
        // Nothing changed during the whole wait, so the caller may tap next.
        return false;
    }

    private boolean tap(String name) {
        // The name "back" goes through the back dispatcher instead of a view, so registered back
        // callbacks run.
        if (name.equals("back")) {
            ((androidx.activity.ComponentActivity) stack.peek().get()).getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog sits on top and receives the tap; otherwise the activity's window is
        // searched.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        View view = find(root, name);
        if (view == null) {
            return false;
        }
        view.performClick();
        return true;
    }

    private static View find(View view, String name) {
        // A hidden view and its whole subtree are skipped, so only what the user could see can
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An id-name match returns the view itself, while a text match below goes through
        // clickable().
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource name, which the catch
                // below absorbs.
                if (view.getResources().getResourceEntryName(view.getId()).equals(name)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Text is compared whole after trimming, so "OK " matches OK but a part of a longer text
        // doesn't.
        if (view instanceof TextView && name.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches depth first in child order, and the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View v = view;
        // Text inside a clickable row or card is often not clickable itself, so the walk climbs to
        // the nearest clickable ancestor.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // With no clickable ancestor the text view itself is clicked.
        return v != null && v.isClickable() ? v : view;
    }

    private static void idle(Duration duration) {
        // Advances the simulated clock and runs everything due on the main thread; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Prints the activity's visible texts, then those of a showing dialog, and saves a PNG of
     * each.
     */
    private void show() throws Exception {
        Activity activity = stack.peek().get();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = activity.getClass().getSimpleName();
        System.out.println("\n=== " + name + " ===" + texts);
        save(activity.getWindow().getDecorView(), name);
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("--- dialog ---" + dialogTexts);
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out and line breaks flattened, so each text prints on one
            // indented line.
            if (text != null && text.toString().trim().length() > 0) {
                out.append("\n  ").append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void save(View root, String name) throws Exception {
        // A window that was never laid out has no size, and createBitmap rejects a zero width or
        // height, so nothing is saved.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property "screens" can point elsewhere; mkdirs creates missing parents and
        // does nothing if the folder exists.
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        // Example: the fourth shot of Activity_Splash is 03-Activity_Splash.png, and a dialog
        // taken at that point adds -dialog to the name.
        File file = new File(dir, String.format("%02d-%s.png", shot++, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored; try-with-resources closes the file
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [" + file.getPath() + "]");
    }
}
