/*
 * Handles a PDF view's callbacks for the reading activity. Load completion dismisses the
 * activity's progress dialog. Each page change stores the 1-based current page, updates the title,
 * and shows or hides the bookmark marker and the pushpin state. Both methods act the same for
 * every kind.
 */
package unnamed;

import android.view.View;

import com.dorroza.mgrabat.Activity_WebView;
import com.dorroza.mgrabat.R;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/** The reading page's PDF callbacks: 0/2 load complete (vertical/horizontal), 1/3 page changed. */
public final class PdfLoadListener implements OnLoadCompleteListener, OnPageChangeListener {
    public final Activity_WebView activity;
    public final int kind;

    public PdfLoadListener(Activity_WebView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void loadComplete(int nbPages) {
        activity.progressDialog.dismiss();
    }

    /** page is zero-based; currentPage, titles and markers are 1-based. */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // For example, zero-based page 4 becomes page 5, and the marked-pages set is searched for
        // the string "5".
        activity.currentPage = page + 1;
        activity.updateTitleForPage(page + 1);
        boolean marked = activity.dbHelper.getMarkedPages().contains(String.valueOf(page + 1));
        activity.marker_Icon.setVisibility(marked ? View.VISIBLE : View.GONE);
        activity.add_marker_icon.setImageResource(marked ? R.drawable.icon_web_marker_pushpin_on : R.drawable.icon_web_marker_pushpin);
    }
}
