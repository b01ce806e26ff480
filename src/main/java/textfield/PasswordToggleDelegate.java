/*
 * Mirrors a field's transformation into a checkable icon. The icon is checked exactly when the
 * transformation is not a PasswordTransformationMethod, including when it is null, so
 * refreshIconState must follow every change of the transformation.
 */
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * The password toggle end icon of a text field: it is checked while the password shows.
 */
public final class PasswordToggleDelegate {
    public final EditText editText;
    public final Checkable endIcon;

    public PasswordToggleDelegate(EditText editText, Checkable endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshIconState() {
        endIcon.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
