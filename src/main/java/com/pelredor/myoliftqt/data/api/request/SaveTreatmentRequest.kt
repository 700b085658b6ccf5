/*
 * Wraps a nullable list of SaveTreatment entries, each of which may be null.
 */
package com.pelredor.myoliftqt.data.api.request

class SaveTreatmentRequest {
    var data: List<SaveTreatment?> ?= null
}
