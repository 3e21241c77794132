/*
 * Both queries reparse data.xml from the assets on every call and filter the items in memory;
 * nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;

/** Reads the book's `<item id main_title sub_title/>` entries from the asset data.xml. */
public final class AssetsXmlHelper {
    public final Context context;

    public AssetsXmlHelper(Context context) {
        this.context = context;
    }

    /** The items of one main title. */
    public ArrayList<BookEntry> getSubTitles(String mainTitle) {
        ArrayList<BookEntry> list = new ArrayList<>();
        for (BookEntry e : readItems()) if (e.mainTitle.equals(mainTitle)) list.add(e);
        return list;
    }

    /** The items whose main or sub title holds the query, case and Arabic marks ignored. */
    public ArrayList<BookEntry> search(String query) {
        ArrayList<BookEntry> list = new ArrayList<>();
        String q = normalize(query);
        // The titles are joined with a space, so a query can span both: main "Book" and sub "One"
        // match "k o".
        for (BookEntry e : readItems()) if (normalize(e.mainTitle + " " + e.subTitle).contains(q)) list.add(e);
        return list;
    }

    public static String normalize(String s) {
        // Lowercases the text, splits letters from their combining marks with NFD, then drops
        // every mark, so "Café" becomes "cafe".
        return Normalizer.normalize(s.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private ArrayList<BookEntry> readItems() {
        ArrayList<BookEntry> list = new ArrayList<>();
        try (InputStream stream = context.getAssets().open("data.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                // Only <item> start tags count; all other elements are skipped.
                if (ev == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    list.add(new BookEntry("", parser.getAttributeValue(null, "id"),
                            parser.getAttributeValue(null, "main_title"), parser.getAttributeValue(null, "sub_title")));
                }
            }
        } catch (Exception e) {
            // A missing asset or bad XML is logged, and the items read so far are returned, which
            // may be none.
            e.printStackTrace();
        }
        return list;
    }
}
