/*
 * Carries a single session id as an immutable Long value.
 */
package com.pelredor.myoliftqt.eventbus

class UpdateSessionItem(val sessionId: Long)
