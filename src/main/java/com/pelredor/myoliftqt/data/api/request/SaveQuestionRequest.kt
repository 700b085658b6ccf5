package com.pelredor.myoliftqt.data.api.request

/**
 * The questionnaire answers sent in one request, with the name the user gave.
 */
class SaveQuestionRequest {
    var userName: String? = null
    var questionnaireResponseDTOS: ArrayList<SaveQuestion>? = null
}
