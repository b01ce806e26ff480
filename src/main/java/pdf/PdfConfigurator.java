/*
 * Collects a PDF view, a LoadingIndicator used as the document source, and display settings; load
 * hands the view only the source's file and the nightMode flag.
 */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

import fit.PageFitPolicy;

import java.io.IOException;

import loading.LoadingIndicator;

import scroll.PageScrollHandle;

/**
 * The settings with which a PDF view opens a document source's file.
 */
public final class PdfConfigurator {
    public final PDFView pdfView;
    public final LoadingIndicator source;
    public boolean annotationRendering;
    public boolean antialiasing;
    public boolean nightMode;
    public PageScrollHandle scrollHandle;
    public PageFitPolicy pageFitPolicy;

    public PdfConfigurator(PDFView pdfView, LoadingIndicator source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public void load() throws IOException {
        // source.file must be assigned before this call.
        pdfView.load(source.file, nightMode);
    }
}
