/*
 * One selectable answer: Gson fills its id, text and description from JSON, while isChecked stays
 * writable.
 */
package com.pelredor.myoliftqt.data.api.responses.questionnaire

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option {
    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    /**
     * Mapped from selectStatus, and stays false when that key is absent.
     */
    @SerializedName("selectStatus")
    @Expose
    var isChecked: Boolean = false

    @SerializedName("option")
    @Expose
    var option: String? = null
        private set

}
