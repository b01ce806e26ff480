// Stand-in for AppCompat's AppCompatEditText (not served here): an EditText whose input
// connection hands content that an input method commits to the app's DispatchCallback.
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import app.callback.DispatchCallback;
import contentinfo.ContentWrapper;
import inputcontent.InputContent;

public class AppCompatEditText extends EditText {
    /**
     * Only a Context constructor, unlike AppCompat, which also takes an AttributeSet, so layout
     * inflation can't build this stub.
     */
    public AppCompatEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        DispatchCallback callback = new DispatchCallback(2, this);
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                return callback.commitContent(new ContentWrapper(new InputContent(info)), flags, opts);
            }
        };
    }
}
