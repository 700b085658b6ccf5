/*
 * Gson fills one personal-profile question with the same fields as Goal and Skin, except that
 * description is typed String here rather than Any.
 */
package com.pelredor.myoliftqt.data.api.responses.questionnaire

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Personal {
    @SerializedName("category")
    @Expose
    var category: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    /**
     * Null when the JSON omits the key, so callers need a null check before iterating.
     */
    @SerializedName("options")
    @Expose
    var options: List<Option>? = null
        private set

    @SerializedName("question")
    @Expose
    var question: String? = null
        private set

    @SerializedName("type")
    @Expose
    var type: String? = null
        private set
}
