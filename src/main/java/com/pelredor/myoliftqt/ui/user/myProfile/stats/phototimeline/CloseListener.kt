/*
 * Declares a callback interface with one method, onClose, that takes no arguments.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

interface CloseListener {
    fun onClose()
}
