// Stands in for pdfium-android's PdfDocument (the native renderer's open document); holds a PDFBox document.
package com.shockwave.pdfium;

import android.graphics.RectF;

public class PdfDocument {
    final org.apache.pdfbox.pdmodel.PDDocument doc;
    final org.apache.pdfbox.rendering.PDFRenderer renderer;

    PdfDocument(org.apache.pdfbox.pdmodel.PDDocument doc) {
        this.doc = doc;
        this.renderer = new org.apache.pdfbox.rendering.PDFRenderer(doc);
    }

    public static class Meta {}

    public static class Bookmark {}

    public static class Link {
        public RectF getBounds() { return new RectF(); }

        public Integer getDestPageIdx() { return null; }

        public String getUri() { return null; }
    }
}
