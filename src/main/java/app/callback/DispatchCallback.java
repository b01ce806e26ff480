/*
 * Bundles three unrelated callbacks, and what target holds depends on the method used. onError
 * handles network errors for the books or chapters screen: mode 0 means a BooksActivity and any
 * other mode a ChaptersActivity. commitContent ignores mode and passes keyboard-supplied content
 * into an AppCompatEditText. construct serves Gson: mode 4 means a no-argument Constructor and any
 * other mode a Class.
 */
package app.callback;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravaro.class11thsolutions.R;
import com.dravaro.class11thsolutions.activities.BooksActivity;
import com.dravaro.class11thsolutions.activities.ChaptersActivity;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import contentinfo.ContentWrapper;

import inputcontent.InputContent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import network.ErrorCallback;

import viewcompat.ContentBuilder;
import viewcompat.ContentBuilderCompat;
import viewcompat.ViewSupport;

public final class DispatchCallback implements ErrorCallback, ObjectConstructor {
    public final /* synthetic */ int mode;
    /**
     * Its type depends on the method called; a mismatch throws ClassCastException at the cast.
     */
    public final /* synthetic */ Object target;

    public DispatchCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // network.ErrorCallback
    public void onError() {
        switch (this.mode) {
            case 0:
                BooksActivity booksActivity = (BooksActivity) this.target;
                Toast.makeText(booksActivity, R.string.txt_login, Toast.LENGTH_SHORT).show();
                booksActivity.loader.stop();
                booksActivity.loadButton.setVisibility(View.VISIBLE);
                return;
            default:
                ChaptersActivity chaptersActivity = (ChaptersActivity) this.target;
                // Chapters use a fixed inline message where books use a string resource. Both then
                // reset the loading UI so the user can retry.
                Toast.makeText(chaptersActivity, "कृपया Internet चालू रखें!", Toast.LENGTH_SHORT).show();
                chaptersActivity.loader.stop();
                chaptersActivity.loadButton.setVisibility(View.VISIBLE);
                return;
        }
    }

    public boolean commitContent(ContentWrapper wrapper, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Read permission on the committed content is requested before it is passed on
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContent) wrapper.info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request stops the commit and returns false without passing
                // anything on.
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContent) wrapper.info).unwrap();
            // The incoming bundle is copied rather than changed, so the caller's extras do not
            // gain the input-content entry.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent inputContent = (InputContent) wrapper.info;
        // The clip has a single item that carries the content URI, and it uses the content's
        // description.
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentBuilder builder;
        // Both builder paths use source value 2. API 31 and later use the ContentWrapper builder;
        // older versions use the compat builder.
        if (sdkInt >= 31) {
            builder = new ContentWrapper(clipData, 2);
        } else {
            ContentBuilderCompat compatBuilder = new ContentBuilderCompat();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(inputContent.getLinkUri());
        // When the permission branch was skipped, this is still the caller's own bundle and may be
        // null.
        builder.setExtras(bundle);
        // Returns true only when the receive call returns null.
        return ViewSupport.performReceiveContent(editText, builder.build()) == null;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 4:
                Constructor constructor = (Constructor) obj;
                try {
                    // Constructor.newInstance treats a null argument array as zero arguments, so
                    // the constructor must take none.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The exception thrown inside the constructor is attached, not the reflection
                    // wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class cls = (Class) obj;
                try {
                    // Builds the object without running any constructor.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }
}
