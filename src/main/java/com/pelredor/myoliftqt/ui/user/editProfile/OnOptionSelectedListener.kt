/*
 * A callback contract that reports a selected integer together with a string.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

interface OnOptionSelectedListener {
    fun onSelect(selected: Int, data: String)
}
