/*
 * Holds one question with its title, answer and optional options; title, answer and description
 * stay mutable for in-place edits.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option

data class ProfileData(
    val id: Long? = null,
    val question: String,
    var title: String,
    var answer: String,
    var description: String? = null,
    val category: String? = null,
    val type: String? = null,
    val options: List<Option>? = null
)
