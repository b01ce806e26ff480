/*
 * Handles the outcome of the app-list request for an AppsActivity. A successful body is parsed
 * into AppModel entries, which are appended to the activity's items and shown, and the load button
 * is hidden. A parse failure clears items and then takes the same path as a network error. Both
 * paths stop the activity's loader.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.activities.AppsActivity;
import com.dravaro.class11thsolutions.model.AppModel;

import network.ErrorCallback;
import network.ResponseCallback;
import network.ServiceUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppsLoadCallback implements ResponseCallback, ErrorCallback {
    public final AppsActivity activity;

    public AppsLoadCallback(AppsActivity appsActivity) {
        this.activity = appsActivity;
    }

    @Override // network.ErrorCallback
    public void onError() {
        AppsActivity appsActivity = this.activity;
        Toast.makeText(appsActivity, R.string.txt_login, Toast.LENGTH_SHORT).show();
        appsActivity.loader.stop();
        // The load button comes back, so the user can retry.
        appsActivity.loadButton.setVisibility(View.VISIBLE);
    }

    @Override // network.ResponseCallback
    public void onResponse(String str) {
        AppsActivity appsActivity = this.activity;
        try {
            // A missing key in any entry throws and stops the loop; entries already added are
            // dropped, and the load button comes back for a retry.
            JSONArray jSONArray = new JSONObject(str).getJSONArray("apps");
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                // Each entry needs id, name, icon and link. The icon value is appended to
                // ServiceUrls.APP_ICONS, so icon "a.png" becomes APP_ICONS followed by "a.png".
                AppModel appModel = new AppModel(jSONObject.getString("id"), jSONObject.getString("name"), ServiceUrls.APP_ICONS + jSONObject.getString("icon"), jSONObject.getString("link"));
                // Items is appended to, not replaced, so a second successful response adds to the
                // entries already in the list.
                appsActivity.items.add(appModel);
            }
            // The list is shown only after the whole array has parsed, so a failure midway shows
            // nothing new.
            appsActivity.showApps(appsActivity.items);
            appsActivity.loadButton.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            appsActivity.items.clear();
            onError();
        } finally {
            appsActivity.loader.stop();
        }
    }
}
