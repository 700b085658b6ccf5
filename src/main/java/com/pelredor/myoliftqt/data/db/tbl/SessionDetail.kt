/*
 * Room entity for one step of a session, holding its tutorial file, waveform and timing;
 * MySessionDBResponse carries these rows beside Session rows.
 */
package com.pelredor.myoliftqt.data.db.tbl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelredor.myoliftqt.data.constants.DBConstants

@Entity(tableName = DBConstants.TABLE_SESSION_DETAIL)
class SessionDetail {
    /**
     * Left at 0, so Room assigns a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var sessionId: Long = 0
    var tutorialName: String = ""
    var tutorialFile: String = ""
    var protocol :String=""
    var waveForm: String = ""
    var waveformSegmentDuration: Long = 0
    var tutorialFilePath:String=""
    var stepNumber:Int=0
    var tutorialId:Int = 0
    var tutorialFileName:String=""
    var action: SegmentAction =SegmentAction.NEXT_MANUAL
}
