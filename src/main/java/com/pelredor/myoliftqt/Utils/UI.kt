package com.pelredor.myoliftqt.Utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar

/**
 * Helper values for UI elements
 */

var designPreview = false

/**
 * While this is false, both showSnackbarShort overloads do nothing.
 */
val enableSnackbar = false

/**
 * helper function to show a snackbar for given activity
 * @param text text to display
 */

fun Activity.showSnackbarShort(text: CharSequence) {
    // Anchors on the activity's root content view, so no layout-specific view is needed.
    if(enableSnackbar) Snackbar.make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_SHORT).show()
}

/**
 * helper function to show a snackbar for given activity
 * @param text text to display resource id
 */

fun Activity.showSnackbarShort(text: Int) {
    if(enableSnackbar) Snackbar.make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_SHORT).show()
}

/**
 * helper function to hide keyboard for given edit text
 * @param mContext context of caller
 * @param editText edit text the keyboard belongs to
 */

fun hideKeyboard(mContext: Context, editText: EditText?) {
    // A null field is ignored, so callers can pass an optional view.
    if (editText != null) {
        editText.isCursorVisible = false
        val imm: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // An unattached view has a null window token, in which case nothing is hidden.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

/**
 * Show keyboard
 * @param mContext context of caller
 * @param editText edit text to receive the input
 */

fun showKeyboard(mContext: Context, editText: EditText?) {
    if (editText != null) {
        editText.isCursorVisible = true
        val imm: InputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request, and the system may ignore it, for example when the
        // field lacks focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
