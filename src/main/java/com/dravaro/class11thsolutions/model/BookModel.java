/*
 * A plain mutable record of a book; GridAdapter in mode 0 shows book and cover and passes id and
 * book to ChaptersActivity.
 */
package com.dravaro.class11thsolutions.model;

/**
 * A book of a subject; cover is its picture's address.
 */
public class BookModel {
    public String id;
    public String book;
    public String cover;
    public String subID;

    public BookModel(String id, String book, String cover, String subID) {
        this.id = id;
        this.book = book;
        this.cover = cover;
        this.subID = subID;
    }
}
