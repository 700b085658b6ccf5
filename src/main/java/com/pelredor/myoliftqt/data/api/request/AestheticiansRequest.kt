/*
 * Coordinates plus a sort flag, expertise, search text and radius filters.
 */
package com.pelredor.myoliftqt.data.api.request

data class AestheticiansRequest(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy.
     */
    var trueDistanceOrFalseRating: Boolean = false

    var expertise: List<String> = arrayListOf()

    var search: String = ""
    var radius: Int = 5
}
