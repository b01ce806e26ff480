package com.bumptech.glide;

/**
 * The web service's addresses, all under one base address; the system property class11.base
 * names another base (it ends with '/').
 */
public final class c_2 {
    public static final String base = System.getProperty("class11.base", "https://content.example/class11thsol/");
    /** The apps list. */
    public static final String f_2 = base + "api/apps";
    /** The folder of the apps' icons. */
    public static final String g = base + "icons/";
    /** The subjects list. */
    public static final String h = base + "api/subjects";
    /** The books list. */
    public static final String i = base + "api/books";
    /** The chapters list. */
    public static final String j = base + "api/chapters";
    /** The folder of the subjects' images. */
    public static final String l = base + "images/";
    /** The folder of the solutions' PDFs (sender "502"). */
    public static final String m = base + "pdf/solutions/";
    /** The folder of the books' PDFs. */
    public static final String n = base + "pdf/books/";

    private c_2() {
    }
}
