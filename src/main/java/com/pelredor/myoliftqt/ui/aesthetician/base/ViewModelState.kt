package com.pelredor.myoliftqt.ui.aesthetician.base

import com.pelredor.myoliftqt.data.api.rest.Router

/** This state model class is containing information details of network module*/
class ViewModelState(
    var requestRoute: Router? = null,
    var isLoading: Boolean = false,
    var exception: Throwable? = null,
    var httpCode: Int = 0
) {
    /** Returns true when [httpCode] is a 2xx success code. */
    fun isSuccess(): Boolean = httpCode >= 200 && httpCode < 300
}
