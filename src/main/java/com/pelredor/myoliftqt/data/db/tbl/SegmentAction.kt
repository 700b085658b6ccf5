/*
 * Two-value enum stored as SessionDetail.action, which defaults to NEXT_MANUAL.
 */
package com.pelredor.myoliftqt.data.db.tbl

enum class SegmentAction {
    NEXT_MANUAL,
    NEXT_AUTO
}
