/*
 * Supplies the PDF viewer with a document opened from a fixed asset file. The context, the Pdfium
 * core and the password are passed straight through to an AssetSource.
 */
package unnamed;

import android.content.Context;

import com.github.barteksc.pdfviewer.source.AssetSource;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/** The reading page's document source: 18 is the book PDF in the assets. */
public final class BookDocumentSource implements DocumentSource {
    public static final String BOOK = "notes.pdf";
    public final int kind;

    public BookDocumentSource(int kind) {
        this.kind = kind;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        // A new AssetSource is built for each call, so each call opens a separate document from
        // the same asset.
        return new AssetSource(BOOK).createDocument(context, core, password);
    }
}
