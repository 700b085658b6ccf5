/*
 * Wraps a single required focus-area string that has no default value.
 */
package com.pelredor.myoliftqt.data.api.request

data class FocusAreaRequest(
    val focusArea: String
)
