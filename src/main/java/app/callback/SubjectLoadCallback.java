/*
 * Handles the subject-list request for a SubjectActivity. A successful body is parsed into
 * SubModel entries, which are added to the activity's items, shown, and cached as Gson JSON in the
 * "MY_PREF" preferences. A parse failure or a network error shows a toast, stops the loader and
 * brings the load button back.
 */
package app.callback;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.activities.SubjectActivity;
import com.dravaro.class11thsolutions.model.SubModel;

import java.util.ArrayList;

import network.ErrorCallback;
import network.ResponseCallback;
import network.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubjectLoadCallback implements ResponseCallback, ErrorCallback {
    public final SubjectActivity activity;

    public SubjectLoadCallback(SubjectActivity subjectActivity) {
        this.activity = subjectActivity;
    }

    @Override // network.ErrorCallback
    public void onError() {
        SubjectActivity subjectActivity = this.activity;
        Toast.makeText(subjectActivity, R.string.txt_login, Toast.LENGTH_SHORT).show();
        // Also reached from the parse-failure path, so both kinds of failure reset the UI the same
        // way.
        subjectActivity.loader.stop();
        subjectActivity.loadButton.setVisibility(View.VISIBLE);
    }

    @Override // network.ResponseCallback
    public void onResponse(String str) {
        try {
            // A missing key throws and ends parsing; entries added before it are dropped, neither
            // shown nor cached, and the load button comes back for a retry.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("subject");
            int i = 0;
            SubjectActivity subjectActivity = this.activity;
            while (true) {
                // Ends once every entry of the "subject" array is read; an empty array adds
                // nothing before display and caching.
                if (i >= jSONArray.length()) {
                    break;
                }
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // The image value is appended to ServiceUrls.SUBJECT_IMAGES.
                SubModel subModel = new SubModel(jSONObject.getString("id"), jSONObject.getString("name"), ServiceUrls.SUBJECT_IMAGES + jSONObject.getString("image"), jSONObject.getString("subType"));
                subjectActivity.items.add(subModel);
                i++;
            }
            subjectActivity.showSubjects(subjectActivity.items);
            ArrayList arrayList = subjectActivity.items;
            // The cache key ends with the static SubjectActivity.sender, read when the response
            // arrives, so sender "3" stores under "SUB_MODEL_LIST3".
            String str3 = SubjectActivity.sender;
            SharedPreferences.Editor edit = subjectActivity.getSharedPreferences("MY_PREF", 0).edit();
            Gson gson = new Gson();
            // The whole items list is serialized, including entries that were already there before
            // this response.
            edit.putString("SUB_MODEL_LIST" + str3, gson.toJson(arrayList));
            edit.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.items.clear();
            onError();
        }
    }
}
