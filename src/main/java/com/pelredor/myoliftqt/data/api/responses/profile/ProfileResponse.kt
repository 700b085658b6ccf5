/*
 * Wraps a list of ProfileData entries with a numeric status value.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

data class ProfileResponse(val data : List<ProfileData>,
                           val status : Long)
