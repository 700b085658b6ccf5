/*
 * Holds one session history record: its own id, the sessionID it refers to, name, duration and the
 * Applicator used.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.history

import com.pelredor.myoliftqt.data.model.Applicator

/**
 * Both startDate and spentTime are kept as unparsed strings.
 */
data class SessionHistory(val id: Long,
                          val sessionID : Long,
                          val sessionName: String,
                          val duration: Long,
                          val applicator : Applicator,
                          val startDate: String,
                          val spentTime: String)
