/*
 * Pairs one Data payload with a numeric status value.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

class SessionProgressResponse (
    val data: Data,
    val status: Long
)
