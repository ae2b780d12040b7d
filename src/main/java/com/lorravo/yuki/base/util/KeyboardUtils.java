/*
 * Hides the soft keyboard for the view that currently has focus in the activity. It returns false
 * without asking the input method manager when nothing is focused, otherwise it returns the
 * manager's result.
 */
package com.lorravo.yuki.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {


    public static boolean hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }
}
