/*
 * Runs one of four actions for the main book screen, chosen by kind: 0 opens Calendar_Activity
 * with a saved date correction, 1 opens calcut_age, 2 shows the tasbih counter dialog, and any
 * other value opens Activity_Qibla. The dialog case creates its counters, timer state, handler and
 * preferences editor here. It then hands them to the listener objects on its buttons, so several
 * listeners share and change the same values.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Activity_Qibla;
import com.dorroza.mgrabat.Calendar_Activity;
import com.dorroza.mgrabat.R;
import com.dorroza.mgrabat.calcut_age;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class MainBookRunnable implements Runnable {
   public final Activity_MainBook activity;
   public final int kind;

   public MainBookRunnable(Activity_MainBook activity, int kind) {
       this.kind = kind;
       this.activity = activity;
   }


   @Override
   public void run() {
      switch (kind) {
          case 0:
              Intent intent = new Intent(activity, Calendar_Activity.class);
              // getPreferences reads a file private to this activity, separate from the
              // tasbih_prefs file used below. A missing correctionValue key yields 0.
              SharedPreferences preferences = activity.getPreferences(Activity.MODE_PRIVATE);
              Calendar_Activity.dateCorrection = preferences.getInt("correctionValue", 0);
              intent.putExtra("correctionData", Calendar_Activity.dateCorrection);
              activity.startActivity(intent);
              break;
          case 1:
              activity.startActivity(new Intent(activity, calcut_age.class));
              break;
          case 2:
              AlertDialog.Builder builder = new AlertDialog.Builder(activity);
              View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tasbih,null);
              builder.setView(view);
              AlertDialog dialog = builder.create();
              // The dialog window exists once create() has run. requireNonNull throws
              // NullPointerException at once if it is missing. The transparent drawable replaces
              // the default dialog background.
              Window window = dialog.getWindow();
              Objects.requireNonNull(window);
              window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              // Touches outside the dialog do not cancel it.
              dialog.setCanceledOnTouchOutside(false);
              // show() runs before the dialog.findViewById calls below. An AlertDialog installs
              // its content when first shown, so the button lookups would find nothing earlier.
              // The view.findViewById lookups search the inflated view directly and do not depend
              // on this order.
              dialog.show();

              TextView _numbers = view.findViewById(R.id.num_nem);
              TextView _timer_nem = view.findViewById(R.id.timr_neem);
              // createFromAsset loads the font from the app's assets and throws a RuntimeException
              // if the asset cannot be found.
              Typeface digitalTextFont = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "digtal_text.ttf");
              _numbers.setTypeface(digitalTextFont);
              _timer_nem.setTypeface(digitalTextFont);

              final TextView _numberst = view.findViewById(R.id.total_nem);


              final TextView _numbers_tr = view.findViewById(R.id.numbers);
              final TextView _total = view.findViewById(R.id.total);
              final TextView _timer = view.findViewById(R.id.timer);

              Typeface digitalFont = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "digital.otf");
              _numbers_tr.setTypeface(digitalFont);
              _timer.setTypeface(digitalFont);
              _total.setTypeface(digitalFont);
              _numberst.setTypeface(digitalFont);


              // started and seconds are one-element arrays so the listeners below and the
              // TasbihTimer can read and change the same values. The handler is bound to the main
              // looper, so what it runs may touch these views.
              boolean[] started = {false};
              int[] seconds = {0};
              Handler handler = new Handler(Looper.getMainLooper());
              TasbihTimer tasbihTimer;
              // seconds starts at 0 every time the dialog opens, so elapsed time is never restored
              // from preferences.
              tasbihTimer = new TasbihTimer(0, seconds, _timer, handler);
              SharedPreferences shared = activity.getSharedPreferences("tasbih_prefs",Activity.MODE_PRIVATE);
              SharedPreferences.Editor editShare = shared.edit();
              // Both counts come from tasbih_prefs and default to 0 when absent, so a first
              // opening shows 0 and 0. The AtomicInteger holders let the click listeners change
              // the counts in place.
              final int count = shared.getInt("tasbih_number", 0);
              final int total_number = shared.getInt("tasbih_number_Total", 0);
              AtomicInteger counter = new AtomicInteger();
              AtomicInteger totalCounter = new AtomicInteger();
              counter.set(count);
              totalCounter.set(total_number);
              _numbers_tr.setText(String.valueOf(count));
              _total.setText(String.valueOf(total_number));
              final ImageButton add_netem = dialog.findViewById(R.id.add_nmbr);
              Objects.requireNonNull(add_netem);
              // The add listener gets both counters and their views, the shared editor, and the
              // started flag, handler and timer that it shares with the pause listener.
              add_netem.setOnClickListener(new TasbihAddListener(counter, _numbers_tr,
              totalCounter, _total,editShare,started,handler,tasbihTimer));

              final ImageButton rest_temp = dialog.findViewById(R.id.tsbih_rest);
              Objects.requireNonNull(rest_temp);
              // Only the per-session counter and its view reach the reset listener, so
              // totalCounter is not touched through this button.
              rest_temp.setOnClickListener(new AzkarPageCloseListener(counter, _numbers_tr,editShare,1));

              final ImageButton rest_time = dialog.findViewById(R.id.tsbih_rest_time);
              Objects.requireNonNull(rest_time);
              // The timer reset listener shares the seconds array with tasbihTimer and gets the
              // timer view.
              rest_time.setOnClickListener(new TimerResetListener(seconds, _timer,0));

              // is_puse is shared only with the pause listener.
              final boolean[] is_puse = {false};
              final ImageButton puss = dialog.findViewById(R.id.tsbih_time_puse);
              Objects.requireNonNull(puss);
              puss.setOnClickListener(new TimerPauseListener(started,is_puse,
              handler,tasbihTimer,0));

              final ImageButton change = dialog.findViewById(R.id.tsbih_color);
              Objects.requireNonNull(change);
              // The colour button delegates to MainBookClickListener with action 8 on the
              // activity.
              change.setOnClickListener(new MainBookClickListener(activity,8));

              final ImageButton close = dialog.findViewById(R.id.tsbih_exit);
              Objects.requireNonNull(close);
              close.setOnClickListener(new DialogDismissListener(dialog, 3));
              // Closing the dialog stops the timer, which would otherwise re-post itself forever.
              dialog.setOnDismissListener(d -> handler.removeCallbacks(tasbihTimer));

              break;

          // Any kind other than 0, 1 or 2 lands here.
          default:
              Intent qiblaIntent = new Intent(activity, Activity_Qibla.class);
              activity.startActivity(qiblaIntent);
              break;
      }
    }
}
