/*
 * Links a progress question id to a response id; both start null.
 */
package com.pelredor.myoliftqt.data.api.request

class ProgressReview {
    var progressQuestionId : Long ?= null
    var progressResponseId : Int ?= null
}
