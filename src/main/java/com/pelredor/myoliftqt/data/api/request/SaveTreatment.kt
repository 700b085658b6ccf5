/*
 * One session log with timing and nested progress reviews; all fields nullable, with spentTime
 * starting at 0.
 */
package com.pelredor.myoliftqt.data.api.request

class SaveTreatment {
    var sessionLogId: Long ?= null
    var sessionId: Long ?= null
    var sessionType : String ?= null
    var startTimestamp: String ?= null
    var spentTime : Long ?= 0
    var progressReviewResponseSet: List<ProgressReview> ?= null
}
