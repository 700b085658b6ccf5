/*
 * Models a review-question reply: a wrapper whose data holds a list of questions, each with its
 * number, text, category, type and options.
 */
package com.pelredor.myoliftqt.data.api.responses

import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option

class ReviewQuestionResponse {
    /**
     * Starts null and can be set only from inside this class, so readers must handle null.
     */
    var data: Data? = null
        private set

    data class Data(
        val reviewQuestionList: List<ReviewQuestion>
    )

    data class ReviewQuestion(
        val id: Long,
        val questionNumber: Long,
        val question: String,
        val description: String,
        val category: String,
        val type: String,
        val options: List<Option>
    )
}
