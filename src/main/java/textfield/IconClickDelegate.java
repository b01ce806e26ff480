/*
 * Toggles an AutoCompleteTextView's suggestion dropdown from its end icon. Each click checks
 * whether the popup is showing, so two clicks open the list and then close it.
 */
package textfield;

import android.widget.AutoCompleteTextView;

/**
 * The end icon of a dropdown field: a click shows the field's list, or hides it when it shows.
 */
public final class IconClickDelegate {
    public final AutoCompleteTextView autoCompleteTextView;

    public IconClickDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void handleIconClick() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
