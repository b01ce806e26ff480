/*
 * A plain mutable record of a chapter; ItemListAdapter in mode 1 shows unit and chap, and hands
 * chap and pdf to PdfActivity as "pdfName" and "pdfUrl".
 */
package com.dravaro.class11thsolutions.model;

/**
 * A chapter of a book; pdf is its PDF's address.
 */
public class ChapterModel {
    public String id;
    public String unit;
    public String chap;
    public String bookID;
    public String pdf;

    public ChapterModel(String id, String unit, String chap, String bookID, String pdf) {
        this.id = id;
        this.unit = unit;
        this.chap = chap;
        this.bookID = bookID;
        this.pdf = pdf;
    }
}
