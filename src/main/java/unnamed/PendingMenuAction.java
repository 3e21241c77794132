/*
 * Runs a main-book menu action on the activity taken from menu.target. Kind 1 opens the About
 * screen; any other kind builds and shows the font dialog. The dialog lists every file in the
 * fontmain assets folder, and each row is drawn in its own typeface. The text colour, border
 * colour, size and close buttons get their listeners here.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorroza.mgrabat.Activity_About;
import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.R;

import java.io.IOException;

/** A menu item's action run after the interstitial: 0 the font dialog, 1 the About screen. */
public final class PendingMenuAction implements Runnable {
    public final MenuItemClickListener menu;
    public final int kind;

    public PendingMenuAction(MenuItemClickListener menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity_MainBook book = (Activity_MainBook) menu.target;
        if (kind == 1) {
            book.startActivity(new Intent(book, Activity_About.class));
            return;
        }
        Dialog dialog = new Dialog(book);
        View layout = LayoutInflater.from(book).inflate(R.layout.dialog_font, null);
        dialog.setContentView(layout);
        LinearLayout fonts = layout.findViewById(R.id.font_list);
        String[] names;
        try {
            names = book.getAssets().list("fontmain");
        } catch (IOException e) {
            // If the asset folder cannot be listed, the font list is left empty, but the dialog
            // still shows with its buttons.
            names = new String[0];
        }
        for (String name : names) {
            String path = "fontmain/" + name;
            // The row is inflated with fonts as its parent for layout parameters but not attached;
            // addView below attaches it.
            TextView row = (TextView) LayoutInflater.from(book).inflate(R.layout.row_book, fonts, false);
            row.setText(name);
            row.setTypeface(Typeface.createFromAsset(book.getAssets(), path));
            // path is captured per row, so a click applies that row's font. It also saves the
            // font's asset path together with the current fontSize, then calls restoreListState.
            row.setOnClickListener(v -> {
                book.appTypeface = Typeface.createFromAsset(book.getAssets(), path);
                book.saveFontSettings(path, book.fontSize);
                book.restoreListState();
            });
            fonts.addView(row);
        }
        // Kinds 12, 13, 14 and 16 pick which MainBookClickListener branch each button runs; kind 0
        // on close dismisses this dialog.
        layout.findViewById(R.id.font_color).setOnClickListener(new MainBookClickListener(book, 12));
        layout.findViewById(R.id.border_color).setOnClickListener(new MainBookClickListener(book, 13));
        layout.findViewById(R.id.font_plus).setOnClickListener(new MainBookClickListener(book, 14));
        layout.findViewById(R.id.font_minus).setOnClickListener(new MainBookClickListener(book, 16));
        layout.findViewById(R.id.font_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }
}
