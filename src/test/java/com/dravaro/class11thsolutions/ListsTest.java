/*
 * Robolectric tests of the four list screens: subjects, books, chapters and apps. Each test opens
 * a screen with the extras it reads and waits for its adapter. It then checks item names, the JSON
 * cached in the MY_PREF preferences, and the intent a tapped item starts. ServiceSupport.up() runs
 * before every test; tests that call down() or offline() check that cached lists still show and
 * that failures show a toast and a load button.
 */
package com.dravaro.class11thsolutions;

import static com.dravaro.class11thsolutions.ServiceSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.BookChapterListener;
import app.callback.SubjectLoadCallback;

import network.ServiceUrls;
import com.dravaro.class11thsolutions.activities.AppsActivity;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.dravaro.class11thsolutions.activities.SubjectActivity;
import com.dravaro.class11thsolutions.model.ChapterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void serviceUp() throws Exception {
        ServiceSupport.up();
    }

    /**
     * setup() takes the screen through its lifecycle up to resumed and visible before the activity
     * is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SharedPreferences cache() {
        // Mode 0 is MODE_PRIVATE; the screens cache their lists in this file under keys made of a
        // list name and an id.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREF", 0);
    }

    /** The list's item views: a RecyclerView's rows, or a grid's cells as its adapter makes them. */
    private static View item(View list, int position) {
        if (list instanceof RecyclerView) {
            // Rows are read from the RecyclerView's first child as a ViewGroup, so position counts
            // within that child, not within the RecyclerView itself.
            return ((ViewGroup) ((RecyclerView) list).getChildAt(0)).getChildAt(position);
        }
        android.widget.GridView grid = (android.widget.GridView) list;
        // A grid cell comes fresh from the adapter, with no view to reuse, so it is not the cell
        // on screen but a new one built the same way.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.name)).getText().toString();
    }

    private static Intent tap(Activity activity, View item) {
        // The shadow records started intents instead of launching them; reading the next one
        // removes it, and gives null if the click started none.
        item.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void subjectsOfTheSenderAreShownCachedAndShownAgainWithoutTheService() throws Exception {
        SubjectActivity activity = open(SubjectActivity.class, new Intent().putExtra("sender", "502"));
        // The grid gets its adapter only once the answer has been handled, so its presence marks
        // the load as done.
        waitFor(() -> activity.gridView.getAdapter() != null);
        assertEquals(2, activity.gridView.getAdapter().getCount());
        assertEquals("Chemistry", name(item(activity.gridView, 1)));
        // The cache key is the list name plus the sender, here SUB_MODEL_LIST502, and the stored
        // JSON holds full image URLs built from SUBJECT_IMAGES.
        assertTrue(cache().getString("SUB_MODEL_LIST502", "").contains(ServiceUrls.SUBJECT_IMAGES + "pic.png"));

        // After down() the second screen is expected to list from that cache, and its first item
        // still opens BooksActivity with the subject's id and name.
        ServiceSupport.down();
        SubjectActivity again = open(SubjectActivity.class, new Intent().putExtra("sender", "502"));
        Intent books = tap(again, item(again.gridView, 0));
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("1", books.getStringExtra("id"));
        assertEquals("Physics", books.getStringExtra("subject"));
    }

    @Test
    public void booksOfTheSubjectAreShownAndCachedAndOpenTheirChapters() throws Exception {
        BooksActivity activity = open(BooksActivity.class, new Intent().putExtra("id", "1").putExtra("subject", "Physics"));
        waitFor(() -> activity.gridView.getAdapter() != null);
        assertEquals(2, activity.gridView.getAdapter().getCount());
        // Books are cached under BOOK_MODEL_LIST plus the subject id, here BOOK_MODEL_LIST1; the
        // second book opens its chapters with id 2.
        assertNotNull(cache().getString("BOOK_MODEL_LIST1", null));
        Intent chapters = tap(activity, item(activity.gridView, 1));
        assertEquals("2", chapters.getStringExtra("bookID"));
        assertEquals("Physics Part 2", chapters.getStringExtra("bookName"));
    }

    @Test
    public void chaptersTakeTheSendersPdfFolderAreCachedAndOpenTheirPdf() throws Exception {
        // ChaptersActivity is opened here without passing through SubjectActivity, so the static
        // sender is set first. With 502 the chapter PDFs come from SOLUTION_PDFS; with 501, as
        // below, they come from BOOK_PDFS.
        SubjectActivity.sender = "502";
        ChaptersActivity solutions = open(ChaptersActivity.class, new Intent().putExtra("bookID", "1").putExtra("bookName", "Physics Part 1"));
        waitFor(() -> solutions.adapter != null);
        assertEquals(2, solutions.items.size());
        assertEquals("Physical World", name(item(solutions.recyclerView, 0)));
        assertNotNull(cache().getString("CHAP_MODEL_LIST1", null));
        Intent pdf = tap(solutions, item(solutions.recyclerView, 0));
        assertEquals("Physical World", pdf.getStringExtra("pdfName"));
        assertEquals(ServiceUrls.SOLUTION_PDFS + "sample.pdf", pdf.getStringExtra("pdfUrl"));

        SubjectActivity.sender = "501";
        ChaptersActivity books = open(ChaptersActivity.class, new Intent().putExtra("bookID", "3").putExtra("bookName", "Mathematics"));
        waitFor(() -> books.adapter != null);
        assertEquals(ServiceUrls.BOOK_PDFS + "sample.pdf", ((ChapterModel) books.items.get(0)).pdf);
    }

    @Test
    public void appsAreListedWithTheirIconsAndOpenTheirLinks() throws Exception {
        AppsActivity activity = open(AppsActivity.class, new Intent());
        waitFor(() -> activity.adapter != null);
        View first = item(activity.recyclerView, 0);
        assertEquals("Class 12th Solutions", name(first));
        ImageView icon = first.findViewById(R.id.picture);
        // The icon is set after the row is shown, so the test waits until a bitmap drawable is
        // present.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        Intent link = tap(activity, first);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://play.example/"));
    }

    @Test
    public void failuresShowTheToastAndTheLoadButtonWhichReloadsOnlyOnline() throws Exception {
        ServiceSupport.down();
        SubjectActivity.sender = "502";
        // All four screens open while the service is down; each is expected to show its load
        // button and the toast at the same index in toasts.
        Activity[] screens = {
                open(SubjectActivity.class, new Intent().putExtra("sender", "502")),
                open(BooksActivity.class, new Intent().putExtra("id", "1")),
                open(ChaptersActivity.class, new Intent().putExtra("bookID", "1")),
                open(AppsActivity.class, new Intent())};
        // ChaptersActivity shows a literal text rather than the txt_login string that the other
        // three use.
        String[] toasts = {activityString(R.string.txt_login), activityString(R.string.txt_login), "कृपया Internet चालू रखें!", activityString(R.string.txt_login)};
        for (int i = 0; i < screens.length; i++) {
            View load = loadButton(screens[i]);
            waitFor(() -> load.getVisibility() == View.VISIBLE);
            assertTrue(ShadowToast.showedToast(toasts[i]));
        }

        ServiceSupport.up();
        for (Activity screen : screens) {
            // Once the service is up, a click hides the load button before the reload has
            // finished, which is why the adapters are awaited afterwards.
            loadButton(screen).performClick();
            assertEquals(View.GONE, loadButton(screen).getVisibility());
        }
        SubjectActivity subjects = (SubjectActivity) screens[0];
        BooksActivity books = (BooksActivity) screens[1];
        waitFor(() -> subjects.adapter != null && books.adapter != null
                && ((ChaptersActivity) screens[2]).adapter != null && ((AppsActivity) screens[3]).adapter != null);
        assertEquals(2, subjects.gridView.getAdapter().getCount());
        assertEquals(2, books.gridView.getAdapter().getCount());

        // Offline, the click is refused: the no_internet toast shows and the button stays visible.
        // The button is first made visible by hand because the reload above hid it.
        ServiceSupport.offline();
        subjects.loadButton.setVisibility(View.VISIBLE);
        subjects.loadButton.performClick();
        assertEquals(activityString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, subjects.loadButton.getVisibility());
    }

    private static String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static View loadButton(Activity screen) {
        // SubjectActivity's button has its own id; the other three screens share loadbtn.
        return screen.findViewById(screen instanceof SubjectActivity ? R.id.sub_loadbtn : R.id.loadbtn);
    }

    @Test
    public void anAnswerWithAMissingKeyShowsNothing() {
        SubjectActivity.sender = "502";
        ServiceSupport.down();
        SubjectActivity subjects = open(SubjectActivity.class, new Intent().putExtra("sender", "502"));
        // With the service down, only this hand-fed answer can reach the screen; the subject in it
        // lacks fields the other answers carry, so no adapter is set.
        new SubjectLoadCallback(subjects).onResponse("{\"subject\":[{\"id\":\"1\",\"name\":\"Physics\"}]}");
        assertNull(subjects.gridView.getAdapter());
        BooksActivity books = open(BooksActivity.class, new Intent().putExtra("id", "1"));
        new BookChapterListener(books, "1", 0).onResponse("{\"books\":[{\"id\":\"1\"}]}");
        assertNull(books.gridView.getAdapter());
        // A book with only an id is neither shown nor written to the cache.
        assertNull(cache().getString("BOOK_MODEL_LIST1", null));
    }
}
