/*
 * Shows a right-to-left popup menu when a list row is long-pressed, gated on the host activity's
 * start page id. The menu is inflated from the popup menu resource and its items get a font loaded
 * from the app assets. Icons are forced visible through reflection on the popup's internal helper.
 * Item clicks go to a MenuItemClickListener of kind 1 that holds this listener and so the row
 * position.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.PopupMenu;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Long-click handler for a list row. The popup menu only appears on the "Marker" page.
 */
public final class MarkerLongClickListener implements View.OnLongClickListener {
    public final BookListAdapter host;
    public final int position;

    public MarkerLongClickListener(BookListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        Activity_MainBook book = this.host.activity;
        // startPageId must be non-null here, since equals is called on it.
        if (book.globalVar.startPageId.equals("Marker")) {
            PopupMenu popup = new PopupMenu(book, v);
            popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
            Typeface font = Typeface.createFromAsset(book.getAssets(), "font_text_v.arc");
            book.applyMenuFont(popup.getMenu(), font);
            try {
                // Finds the private mPopup field and calls setForceShowIcon(true) on the object it
                // holds, so item icons are drawn; any failure is only printed and the menu still
                // shows.
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Objects.requireNonNull(menuPopupHelper);
                        Class<?> popupHelperClass = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = popupHelperClass.getMethod("setForceShowIcon", Boolean.TYPE);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            popup.setOnMenuItemClickListener(new MenuItemClickListener(1, this));
            popup.show();
            // Both branches return false, so the long click is never reported as consumed.
            return false;
        }
        return false;
    }
}
