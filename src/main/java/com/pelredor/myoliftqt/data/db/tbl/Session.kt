package com.pelredor.myoliftqt.data.db.tbl

import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent

class Session {
    var id: Long = 0
    var sessionLogId: Long =0
    var sessionId: Long = 0
    var sessionName: String = ""
    var duration: Long =0
    var imageUrl:String=""
    var imageLocalPath:String=""
    var autoFlag :Boolean = false
    var startDate: String = ""
    var status: String = ""
    var applicator: String = ""
    var lowIntensity: Long = 0
    var highIntensity: Long = 0
    var numberOfSteps: Long = 0
    /**
     * Null until a download event is assigned.
     */
    var downloadType: DownloadEvent? = null
    var sessionDesc: String = ""
    /**
     * The only nullable counter, so readers must handle null even though it starts at 0.
     */
    var spentTime: Long? = 0
    var appFreeMode: Int = 0
    var updatedAt: String = ""
    var disableStatus: Boolean = false
    var sessionType: CustomSession.SessionType = CustomSession.SessionType.PREDEFINE
    var stretchDuration :Long = 0
}
