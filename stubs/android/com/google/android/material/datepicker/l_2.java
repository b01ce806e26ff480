// Stand-in for a Material date picker class (not served here); the app only calls G().
package com.google.android.material.datepicker;

public class l_2 {
    public void G() {
    }
}
