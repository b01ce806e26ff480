/*
 * Builds every address once, when the class loads, by appending a path to BASE. The property must
 * therefore be set before this class is first used, and later changes have no effect. Because
 * paths are simply concatenated, a base without the trailing slash would run into the path, for
 * example giving "…baseapi/apps".
 */
package network;

/**
 * The web service's addresses, all under one base address; the system property class11.base
 * names another base (it ends with '/').
 */
public final class ServiceUrls {
    public static final String BASE = System.getProperty("class11.base", "https://content.example/class11thsol/");
    /** The apps list. */
    public static final String APPS = BASE + "api/apps";
    /** The folder of the apps' icons. */
    public static final String APP_ICONS = BASE + "icons/";
    /** The subjects list. */
    public static final String SUBJECTS = BASE + "api/subjects";
    /** The books list. */
    public static final String BOOKS = BASE + "api/books";
    /** The chapters list. */
    public static final String CHAPTERS = BASE + "api/chapters";
    /** The folder of the subjects' images. */
    public static final String SUBJECT_IMAGES = BASE + "images/";
    /** The folder of the solutions' PDFs (sender "502"). */
    public static final String SOLUTION_PDFS = BASE + "pdf/solutions/";
    /** The folder of the books' PDFs. */
    public static final String BOOK_PDFS = BASE + "pdf/books/";

    private ServiceUrls() {
    }
}
