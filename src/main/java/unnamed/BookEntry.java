package unnamed;

/** One row of the book lists: a title of data.xml, a search hit or a saved marker. */
public final class BookEntry {
    public final String id, pageId, mainTitle, subTitle;

    public BookEntry(String id, String pageId, String mainTitle, String subTitle) {
        this.id = id;
        this.pageId = pageId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }
}
