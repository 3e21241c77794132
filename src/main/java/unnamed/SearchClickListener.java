/*
 * Opens the main book's search bar and runs searches from it. A click shows the bar, wires its
 * clear and close buttons, registers this object as the field's editor-action listener, and
 * focuses the field. The keyboard action then searches the XML data for the trimmed query and
 * shows the results.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.R;

/** but_serch: opens the search bar; its search key lists the items matching the query (bar buttons: MainBookClickListener 9 clear, 10 close). */
public final class SearchClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
    public final int kind;
    public final Activity_MainBook activity;

    public SearchClickListener(int kind, Activity_MainBook activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_MainBook book = activity;
        book.findViewById(R.id.main_search_lay).setVisibility(View.VISIBLE);
        // New listeners are attached on every click, replacing any set by an earlier click.
        book.findViewById(R.id.search_clear).setOnClickListener(new MainBookClickListener(book, 9));
        book.findViewById(R.id.search_close).setOnClickListener(new MainBookClickListener(book, 10));
        book.main_editTextSearch.setOnEditorActionListener(this);
        book.main_editTextSearch.requestFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Activity_MainBook book = activity;
        // The query is trimmed, so a query of only spaces counts as empty.
        String query = v.getText().toString().trim();
        // An empty query clears the old results without searching. Returning true consumes the
        // action in both branches.
        if (query.isEmpty()) {
            book.searchResults.clear();
            return true;
        }
        // Stores the query in the shared globalVar, then replaces the result list with a fresh
        // search.
        book.globalVar.searchQuery = query;
        book.searchResults = book.xmlDataHelper.search(query);
        book.showSearchResults();
        return true;
    }
}
