/*
 * Describes one question with its category, type, untyped option list and possibly missing answer.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

data class FocusArea(
        val id: Long,
        val question: String,
        val answer: String? = null,
        val description: String,
        val category: String,
        val type: String,
        val options: List<Any>
)
