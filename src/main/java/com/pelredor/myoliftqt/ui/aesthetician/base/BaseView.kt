/*
 * Contract that supplies the layout, the handlers and the view-model class for a fragment.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

interface BaseView<VM : BaseSessionViewModel, CH : BaseClickHandlers> {
    fun layout(): Int
    fun getClickHandlers(): CH
    fun viewModelClass(): Class<VM>
}
