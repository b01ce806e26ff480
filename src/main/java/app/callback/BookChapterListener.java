/*
 * Parses a JSON response for either the books screen or the chapters screen, chosen by mode. It
 * fills the activity's items list, shows it and caches it under a key built from cacheKey. Mode 0
 * reads a "books" array into BookModel entries and saves them through CacheUtils. Any other mode
 * reads a "chapter" array into ChapterModel entries and stores them as Gson JSON in the "MY_PREF"
 * preferences. The activity passed in must match the mode, because each branch casts it to its own
 * subclass.
 */
package app.callback;

import android.content.SharedPreferences;
import android.view.View;

import base.BaseActivity;

import com.google.gson.Gson;
import com.dravaro.class11thsolutions.Utility.CacheUtils;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.dravaro.class11thsolutions.model.BookModel;
import com.dravaro.class11thsolutions.model.ChapterModel;

import java.util.ArrayList;

import network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookChapterListener implements ResponseCallback {
    /**
     * 0 selects the books branch; every other value selects the chapters branch.
     */
    public final /* synthetic */ int mode;
    public final BaseActivity activity;
    /**
     * In mode 0 this is passed to CacheUtils.saveBooks; otherwise it is appended to the preference
     * key, so "7" gives "CHAP_MODEL_LIST7".
     */
    public final String cacheKey;

    public BookChapterListener(BaseActivity baseActivity, String cacheKey, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.cacheKey = cacheKey;
    }

    @Override // network.ResponseCallback
    public final void onResponse(String str) {
        switch (this.mode) {
            case 0:
                BooksActivity booksActivity = (BooksActivity) this.activity;
                try {
                    JSONArray jSONArray = new JSONObject(str).getJSONArray("books");
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i2);
                        // Each cover name is appended to a fixed covers URL. A missing id, book,
                        // cover or subID key throws, and display and caching are skipped.
                        BookModel bookModel = new BookModel(jSONObject.getString("id"), jSONObject.getString("book"), "https://content.example/class11thsol/covers/" + jSONObject.getString("cover"), jSONObject.getString("subID"));
                        booksActivity.items.add(bookModel);
                    }
                    booksActivity.showBooks(booksActivity.items);
                    CacheUtils.saveBooks(booksActivity, booksActivity.items, this.cacheKey);
                    booksActivity.loadButton.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The load button comes back for a retry.
                    booksActivity.loadButton.setVisibility(View.VISIBLE);
                } finally {
                    // Runs after success and after a parse error.
                    booksActivity.loader.stop();
                }
                return;
            default:
                ChaptersActivity chaptersActivity = (ChaptersActivity) this.activity;
                try {
                    JSONArray jSONArray2 = new JSONObject(str).getJSONArray("chapter");
                    for (int i4 = 0; i4 < jSONArray2.length(); i4++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i4);
                        // The pdf value is prefixed with the activity's category string to form
                        // the chapter's pdf path.
                        ChapterModel chapterModel = new ChapterModel(jSONObject2.getString("id"), jSONObject2.getString("unit"), jSONObject2.getString("chap"), jSONObject2.getString("bookID"), chaptersActivity.category + jSONObject2.getString("pdf"));
                        chaptersActivity.items.add(chapterModel);
                    }
                    chaptersActivity.showChapters(chaptersActivity.items);
                    ArrayList arrayList = chaptersActivity.items;
                    // Mode 0 of getSharedPreferences opens the preferences file private to the
                    // app.
                    SharedPreferences.Editor edit = chaptersActivity.getSharedPreferences("MY_PREF", 0).edit();
                    Gson gson = new Gson();
                    // The whole items list is serialized. apply writes the value in the background
                    // and reports no failure.
                    edit.putString("CHAP_MODEL_LIST" + this.cacheKey, gson.toJson(arrayList));
                    edit.apply();
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // This branch has no finally block, so the loader is stopped here, only on a
                    // parse error.
                    chaptersActivity.loader.stop();
                    chaptersActivity.loadButton.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
