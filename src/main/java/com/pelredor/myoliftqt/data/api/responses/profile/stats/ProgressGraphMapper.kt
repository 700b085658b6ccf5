/*
 * Holds one review entry: an id plus its review number and date as strings.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

data class ProgressGraphMapper(val id : Long,
                               val reviewNumber : String,
                               val reviewDate : String
)
