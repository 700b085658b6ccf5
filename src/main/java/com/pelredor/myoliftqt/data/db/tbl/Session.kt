package com.pelredor.myoliftqt.data.db.tbl

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelredor.myoliftqt.data.constants.DBConstants
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent

/**
 * Column names follow the ones SessionDao's queries use where they differ from the field's.
 */
@Entity(tableName = DBConstants.TABLE_SESSION)
class Session {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var sessionLogId: Long =0
    /**
     * The key follows it: SessionDao's deletes and id lists take session ids as the id column.
     */
    var sessionId: Long = 0
        set(value) {
            field = value
            id = value
        }
    var sessionName: String = ""
        set(value) {
            field = value
            nameForSearch = value
        }
    /**
     * The name that search and sorting read; it follows sessionName.
     */
    var nameForSearch: String = ""
    var duration: Long =0
    var imageUrl:String=""
    var imageLocalPath:String=""
    @ColumnInfo(name = "isPredefineSession")
    var autoFlag :Boolean = false
    var startDate: String = ""
    var status: String = ""
    @ColumnInfo(name = "applicators")
    var applicator: String = ""
    var lowIntensity: Long = 0
    /**
     * Written only by SessionDao.updatePredefineSession.
     */
    var mediumIntensity: Long = 0
    var highIntensity: Long = 0
    var numberOfSteps: Long = 0
    /**
     * Null until a download event is assigned.
     */
    @ColumnInfo(name = "downloadStatus")
    var downloadType: DownloadEvent? = null
    var sessionDesc: String = ""
    /**
     * The only nullable counter, so readers must handle null even though it starts at 0.
     */
    @ColumnInfo(name = "currentprogress")
    var spentTime: Long? = 0
    var appFreeMode: Int = 0
    @ColumnInfo(name = "dateTime")
    var updatedAt: String = ""
    @ColumnInfo(name = "isDeleted")
    var disableStatus: Boolean = false
    /**
     * Never set by the app, so SessionDao.updateCustomSession's isUserCustomSession = 0 holds.
     */
    var isUserCustomSession: Boolean = false
    var sessionType: CustomSession.SessionType = CustomSession.SessionType.PREDEFINE
    var stretchDuration :Long = 0
}
