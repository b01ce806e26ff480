/*
 * Defines a single fit, WIDTH; PdfConfigurator holds one as its pageFitPolicy.
 */
package fit;

/**
 * How a page is fitted to the view.
 */
public enum PageFitPolicy {
    WIDTH
}
