/*
 * Feeds a ListView of BookEntry rows for the book screen. It reads the current mode from the
 * activity's globalVar.startPageId and styles each row from the activity's typeface, size, day or
 * night colours and border. Tapping a row in index mode saves the scroll position and swaps in a
 * new adapter listing that title's subtitles. In any other mode a tap opens the row's page in the
 * web view, first saving the scroll position when in Marker mode. A long click goes to a
 * MarkerLongClickListener given the row's position.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The book screen's list: main titles (index), a title's items (Sup_index), bookmarks (Marker) or
 * search hits. A main title opens its items; any other row opens its page.
 */
public final class BookListAdapter extends BaseAdapter {
    public final Activity_MainBook activity;
    public final List<BookEntry> items;

    public BookListAdapter(Activity_MainBook activity, ArrayList<BookEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay with an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. The row layout must inflate to a TextView, or
        // the cast fails.
        TextView row = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book, parent, false);
        BookEntry entry = items.get(position);
        String page = activity.globalVar.startPageId;
        // Sup_index rows show the subtitle, search rows show "main | sub" (for example "Prayer |
        // Times"), and every other mode shows the main title.
        activity.highlightMatches(row, page.equals("Sup_index") ? entry.subTitle
                : page.equals("search") ? entry.mainTitle + " | " + entry.subTitle : entry.mainTitle);
        row.setTypeface(activity.appTypeface);
        row.setTextSize(activity.fontSize);
        row.setTextColor(Color.parseColor(activity.nightModeEnabled ? activity.nightFontColor : activity.fontColor));
        // A new border with a 3-pixel stroke is built for each row, so its colour follows the
        // current night mode.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.parseColor(activity.nightModeEnabled ? activity.nightBorderColor : activity.borderColor));
        row.setBackground(border);
        row.setOnClickListener(v -> open(entry));
        row.setOnLongClickListener(new MarkerLongClickListener(this, position));
        return row;
    }

    private void open(BookEntry entry) {
        ListView list = activity.list_view_main;
        View first = list.getChildAt(0);
        // An empty list has no first child, so the saved offset falls back to 0.
        int top = first == null ? 0 : first.getTop();
        if (activity.globalVar.startPageId.equals("index")) {
            activity.savedIndex = list.getFirstVisiblePosition();
            activity.savedTop = top;
            // The mode switches before the new adapter is set, so the new adapter's getView
            // already renders subtitles.
            activity.globalVar.startPageId = "Sup_index";
            activity.textView_Title.setText(entry.mainTitle);
            list.setAdapter(new BookListAdapter(activity, activity.xmlDataHelper.getSubTitles(entry.mainTitle)));
            return;
        }
        if (activity.globalVar.startPageId.equals("Marker")) {
            activity.markerIndex = list.getFirstVisiblePosition();
            activity.markerTop = top;
        }
        Intent intent = new Intent(activity, Activity_WebView.class);
        intent.putExtra("page_id", entry.pageId);
        activity.startActivity(intent);
    }
}
