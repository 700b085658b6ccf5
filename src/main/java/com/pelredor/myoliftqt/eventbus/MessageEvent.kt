/*
 * Wraps a single UpdateEvent value in an immutable holder object.
 */
package com.pelredor.myoliftqt.eventbus

class MessageEvent(val event: UpdateEvent)
