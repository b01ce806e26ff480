/*
 * Reads and writes lists kept as Gson JSON strings in the private SharedPreferences file
 * "MY_PREF", and checks for a connected network. Each list sits under a prefix plus an id, so each
 * id gets its own entry. The getters return null when nothing is stored, which the activities
 * treat as a cache miss and answer with a network request.
 */
package com.dravaro.class11thsolutions.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.dravaro.class11thsolutions.activities.SubjectActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CacheUtils {

    /**
     * Returns true as soon as any network reported by the ConnectivityManager is CONNECTED; a
     * missing service, a null array or an empty array all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static List getSubjects(SubjectActivity activity, String sender) {

        SharedPreferences prefs =
                activity.getSharedPreferences("MY_PREF",
                        0);

        Gson gson = new Gson();
        // When the key is absent the default null reaches Gson, which returns null for null input.
        // A null sender builds the key "SUB_MODEL_LISTnull".
        String subModelListString = prefs.getString("SUB_MODEL_LIST" + sender, null);
        List objList = gson.fromJson(subModelListString, new SubModelListToken().getType());

        return objList;
    }

    public static List getBooks(BooksActivity activity,
                                String bookId) {

        SharedPreferences prefs =
                activity.getSharedPreferences("MY_PREF",
                        0);

        Gson gson = new Gson();
        String subModelListString = prefs.getString("BOOK_MODEL_LIST" + bookId, null);
        List objList = gson.fromJson(subModelListString, new BookListToken().getType());

        return objList;
    }

    public static List getChapters(ChaptersActivity activity,
                                   String bookId) {

        SharedPreferences prefs =
                activity.getSharedPreferences("MY_PREF",
                        0);

        Gson gson = new Gson();
        String subModelListString = prefs.getString("CHAP_MODEL_LIST" + bookId, null);
        List objList = gson.fromJson(subModelListString, new ChapterListToken().getType());

        return objList;
    }

    /**
     * Pairs with getBooks through the shared "BOOK_MODEL_LIST" prefix: bookId "7" writes key
     * "BOOK_MODEL_LIST7", which getBooks(activity, "7") reads back. apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public static void saveBooks(Context bookActivity,
                                 ArrayList books, String bookId) {
        SharedPreferences prefs =
                bookActivity.getSharedPreferences("MY_PREF",
                        0);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String subModelListString = gson.toJson(books);
        editor.putString("BOOK_MODEL_LIST" + bookId, subModelListString);
        editor.apply();
    }
}
