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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity_MainBook a = activity;
        TextView row = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_book, parent, false);
        BookEntry e = items.get(position);
        String page = a.globalVar.startPageId;
        a.highlightMatches(row, page.equals("Sup_index") ? e.subTitle
                : page.equals("search") ? e.mainTitle + " | " + e.subTitle : e.mainTitle);
        row.setTypeface(a.appTypeface);
        row.setTextSize(a.fontSize);
        row.setTextColor(Color.parseColor(a.nightModeEnabled ? a.nightFontColor : a.fontColor));
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.parseColor(a.nightModeEnabled ? a.nightBorderColor : a.borderColor));
        row.setBackground(border);
        row.setOnClickListener(v -> open(e));
        row.setOnLongClickListener(new MarkerLongClickListener(this, position));
        return row;
    }

    private void open(BookEntry e) {
        Activity_MainBook a = activity;
        ListView list = a.list_view_main;
        View first = list.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (a.globalVar.startPageId.equals("index")) {
            a.savedIndex = list.getFirstVisiblePosition();
            a.savedTop = top;
            a.globalVar.startPageId = "Sup_index";
            a.textView_Title.setText(e.mainTitle);
            list.setAdapter(new BookListAdapter(a, a.xmlDataHelper.getSubTitles(e.mainTitle)));
            return;
        }
        if (a.globalVar.startPageId.equals("Marker")) {
            a.markerIndex = list.getFirstVisiblePosition();
            a.markerTop = top;
        }
        Intent intent = new Intent(a, Activity_WebView.class);
        intent.putExtra("page_id", e.pageId);
        a.startActivity(intent);
    }
}
