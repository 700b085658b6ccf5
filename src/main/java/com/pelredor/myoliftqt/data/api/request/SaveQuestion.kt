/*
 * Pairs a question id with a text response; both stay null until set.
 */
package com.pelredor.myoliftqt.data.api.request

class SaveQuestion {
    var questionId : Int ?= null
    var response: String ?= null
}
