/*
 * Carries one immutable Boolean flag, allSession, in a small holder class.
 */
package com.pelredor.myoliftqt.eventbus

class UpdateAllSessions(val allSession: Boolean)
