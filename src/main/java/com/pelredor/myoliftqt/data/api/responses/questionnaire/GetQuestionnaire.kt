/*
 * Gson maps the questionnaire response onto this model: an integer status plus a nested Data
 * holding the goal, personal and skin question lists with a size for each. Setters are private, so
 * outside code can only read the parsed values.
 */
package com.pelredor.myoliftqt.data.api.responses.questionnaire

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetQuestionnaire {
    @SerializedName("data")
    @Expose
    var data: Data? = null
        private set

    @SerializedName("status")
    @Expose
    var status: Int? = null
        private set

    /**
     * Data is an inner class, so each instance holds a reference to its enclosing
     * GetQuestionnaire.
     */
    inner class Data {
        @SerializedName("goals")
        @Expose
        var goals: List<Goal>? = null
            private set

        @SerializedName("goalsSize")
        @Expose
        var goalsSize: Int? = null
            private set

        @SerializedName("personal")
        @Expose
        var personal: List<Personal>? = null
            private set

        @SerializedName("personalSize")
        @Expose
        var personalSize: Int? = null
            private set

        @SerializedName("skin")
        @Expose
        var skin: List<Skin>? = null
            private set

        @SerializedName("skinSize")
        @Expose
        var skinSize: Int? = null
            private set

    }
}
