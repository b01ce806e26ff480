/*
 * Pairs a text field with its end icon. Visibility is set only from the current length when
 * refreshIconState runs, so the method must be called after each change; for example, it gives
 * GONE right after the text is cleared.
 */
package textfield;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text end icon of a text field: it shows only while the field has text.
 */
public final class ClearTextDelegate {
    public final EditText editText;
    public final View endIcon;

    public ClearTextDelegate(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshIconState() {
        endIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
