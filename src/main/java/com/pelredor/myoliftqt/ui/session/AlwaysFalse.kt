package com.pelredor.myoliftqt.ui.session

/*
Fallback for navigate-up handling that never handles the event
 */

object AlwaysFalse: () -> Boolean{
    /**
     * Never reports navigate-up as handled, on every call.
     */
    override fun invoke(): Boolean {
        return false
    }

}
