package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorroza.mgrabat.Activity_Home_main;

import java.io.File;

/** Exit dialog of the home screen: 0 closes the app; 1 wipes the app's data, then restarts it (CaseRunnable 1). */
public final class ExitDialogListener implements View.OnClickListener {
    public final Activity_Home_main home;
    public final Dialog dialog;
    public final int index;

    public ExitDialogListener(Activity_Home_main home, Dialog dialog, int index) {
        this.home = home;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            dialog.dismiss();
            home.finishAffinity();
            return;
        }
        File[] dirs = new File(home.getApplicationInfo().dataDir).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // lib holds the installed native code, not the app's data.
                if (!dir.getName().equals("lib")) Activity_Home_main.deleteRecursively(dir);
            }
        }
        v.post(new CaseRunnable(home, 1, dialog));
    }
}
