/*
 * Callback for clicks on spannable text, with an untyped event and data.
 */
package com.quariria.ui.base

interface OnSpannableListener {
    fun onSpannableClick(event: Any?, data: Any?)
}
