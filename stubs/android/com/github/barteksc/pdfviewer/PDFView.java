// Stand-in for the PDF viewer library's PDFView (its native renderer can't run here): a plain
// view that opens the file with Apache PDFBox and keeps its page count; night mode darkens it.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFView extends View {
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library has no such method; it loads through fromFile(file) and a Configurator.
     */
    public void load(File file, boolean nightMode) throws IOException {
        try (PDDocument document = Loader.loadPDF(file)) {
            pageCount = document.getNumberOfPages();
        }
        setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
    }

    public int getPageCount() {
        return pageCount;
    }
}
