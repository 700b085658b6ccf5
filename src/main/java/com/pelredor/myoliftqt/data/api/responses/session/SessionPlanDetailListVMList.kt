/*
 * One step of a session plan: tutorial media, waveform, segment duration and the segment action;
 * protocol may be absent.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.pelredor.myoliftqt.data.db.tbl.SegmentAction

data class SessionPlanDetailListVMList(
    val id: Int,
    val stepNumber: Int,
    val tutorialName: String,
    val tutorialFile: String,
    val protocol: String? = null,
    val waveForm: String,
    val waveformSegmentDuration: Long,
    val action: SegmentAction,
    val tutorialFileName: String
)
