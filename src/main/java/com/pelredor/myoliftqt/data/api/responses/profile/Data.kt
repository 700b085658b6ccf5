/*
 * Groups three optional tier results and a required focus area, with photo, subscription and
 * hardware fields mapped by Gson names.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

import com.google.gson.annotations.SerializedName
import com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail

data class Data(
        val intermediate: MicroCurrentResponse?,
        val basic: MicroCurrentResponse?,
        val advance: MicroCurrentResponse?,
        val focusArea: FocusArea,
) {

    /**
     * Body properties are left out of equals, hashCode, toString and copy; private setters bar
     * writes from outside the class.
     */
    @SerializedName("userPhoto")
    var userPhoto: String? = null
        private set
    @SerializedName("subscriptionDetail")
    var subscriptionDetail: SubscriptionDetail? = null
        private set
    var subscriptionPlanName: String? = null
        private set
    @SerializedName("subscriptionType")
    val subscriptionType: String = ""
    @SerializedName("hardwareTag")
    val hardwareTag: String = ""
}
