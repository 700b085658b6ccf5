/*
 * Declares the Room queries over the session table: reads filtered by sessionType, the isDeleted
 * flag or search text, counts, inserts that replace on conflict, and bulk updates of status,
 * progress, image path and download state. The read methods are plain blocking functions, which
 * Room refuses on the main thread by default, while writes are suspend functions. Some methods
 * compare against the row key id and others against the sessionId column, so callers must pass the
 * kind each query uses.
 */
package com.pelredor.myoliftqt.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelredor.myoliftqt.data.db.SessionImage
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent

@Dao
interface SessionDao {

    /**
     * Room stores Boolean as 0 or 1, so true selects rows marked deleted.
     */
    @Query("SELECT * FROM session WHERE isDeleted = :status ORDER BY sessionId")
    fun getAllSessions(status: Boolean): List<Session>

    /**
     * dateTime is text (see updateSessionTime), so DESC sorts by string order and only matches
     * time order if the stored format sorts that way.
     */
    @Query("SELECT * FROM session WHERE status = :status ORDER BY dateTime DESC")
    fun getIncompleteSession(status: String): List<Session>

    /**
     * Returns the row key id, not sessionId as getMySessionsIds does; these are the values
     * deleteSessions expects.
     */
    @Query("SELECT id FROM session where sessionType = :sessionType AND isDeleted = 0 ORDER BY id")
    fun getAllSessionsIds(sessionType: SessionType): List<Long>


    @Query("SELECT sessionId FROM session where sessionType = :sessionType AND isDeleted = 0 ORDER BY id")
    fun getMySessionsIds(sessionType: SessionType): List<Long>

    /**
     * Same as getMySessionsIds, but the caller chooses the deleted flag.
     */
    @Query("SELECT sessionId FROM session where sessionType = :sessionType AND isDeleted = :disableStatus ORDER BY id")
    fun getDisableMySessionsIds(sessionType: SessionType,disableStatus:Boolean): List<Long>


    /**
     * In SQL a comparison with NULL is never true, so passing null for downloadEvent returns an
     * empty list.
     */
    @Query("select imageUrl,sessionId from session where downloadStatus = :downloadEvent AND imageUrl != '' AND sessionType = :sessionType")
    fun getSessionsIds(sessionType: SessionType,
                       downloadEvent: DownloadEvent?): List<SessionImage>


    /**
     * Unlike getMySessionsIds, rows whose sessionId is NULL are left out.
     */
    @Query("SELECT sessionId FROM session where sessionType = :sessionType AND isDeleted = 0 AND sessionId IS NOT NULL  ORDER BY id")
    fun getLocalSessionsIds(sessionType: SessionType): List<Long>

    @Query("SELECT * FROM session  WHERE sessionType = :sessionType AND isDeleted = 0 ORDER BY nameForSearch ASC")
    fun getSessions(sessionType: SessionType): List<Session>

    /**
     * Predefined rows sort first; the order within each group is left to SQLite. Rows with
     * isPredefineSession 0, 1, 0 come back with the 1 row first.
     */
    @Query("select * from session where isDeleted = 0 and sessionType = :sessionType ORDER BY CASE WHEN isPredefineSession =1 THEN 0 ELSE 1 END ASC")
    fun getMyPlanSessions(sessionType: SessionType): List<Session>

    /**
     * Substring match: search "arm" matches "Warm up". SQLite LIKE ignores ASCII case, and % or _
     * typed in search act as wildcards.
     */
    @Query("SELECT * FROM session  WHERE isDeleted = 0 and sessionType = :sessionType AND ( nameForSearch LIKE '%' || :search || '%') ORDER BY nameForSearch ASC")
    fun getSessions(search: String, sessionType: SessionType): List<Session>


    /**
     * Same substring match, so a row is found only if nameForSearch contains the date text exactly
     * as passed.
     */
    @Query("SELECT * FROM session  WHERE isDeleted = 0 AND sessionType = :sessionType  AND ( nameForSearch LIKE '%' || :todayDate || '%') ORDER BY nameForSearch ASC")
    fun getSessionsByDate(todayDate: String,sessionType: SessionType): List<Session>


    /**
     * When several rows share the sessionId, the one with the smallest id is returned.
     */
    @Query("SELECT * FROM session  WHERE sessionId=:sessionId order by id limit 1")
    fun getSession(sessionId: Long): Session

    /**
     * Without ORDER BY, SQLite picks which non-predefined row is returned when several match.
     */
    @Query("SELECT * FROM session WHERE sessionType=:type AND isPredefineSession =0  limit 1")
    fun getCustomSessions(type: SessionType): Session


    /**
     * Counts every row, deleted ones and all types included.
     */
    @Query("SELECT count(*) FROM session")
    fun getSessionsCount(): Long

    /**
     * A count rather than a flag: above 0 means present, and duplicates raise it above 1.
     */
    @Query("SELECT count(*) FROM session WHERE sessionId = :sessionId")
    fun isSessionExists(sessionId: Long): Long

    @Query("SELECT count(*) FROM session where sessionType = :sessionType AND isDeleted = 0")
    fun getMySessionsCount(sessionType: SessionType): Long


    @Query("SELECT count(*) FROM session where sessionType = :sessionType AND isDeleted = :status")
    fun getAllSessionsCount(sessionType: SessionType, status: Boolean): Long

    /**
     * Compares sessionType with the stored value 0 directly rather than through a parameter.
     */
    @Query("SELECT count(*) FROM session WHERE sessionId =:sessionId AND sessionType = 0 AND isDeleted = 0")
    fun isMyPlanSessionExists(sessionId: Long): Long

    /**
     * REPLACE deletes a row whose key conflicts and inserts the new one, so no fields of the old
     * row are kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(session: Session)

    /**
     * Room inserts the whole list in one transaction; a failing row rolls back the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sessionList: List<Session>)

    /**
     * Matches by primary key; a session with no stored row changes nothing.
     */
    @Update
    suspend fun update(session: Session)


    /**
     * Removes every row of that type, whatever its deleted flag.
     */
    @Query("DELETE FROM session where sessionType = :sessionType")
    suspend fun deleteMyPlan(sessionType: SessionType)

    @Query("DELETE FROM session where sessionType = :sessionType")
    suspend fun deleteAllSessions(sessionType: SessionType)

    @Query("DELETE FROM session where sessionId != '' and id in (:sessionIds)")
    suspend fun deleteSessions(sessionIds: List<Long?>)

    /**
     * The parameter is compared with the id column, not the sessionId column.
     */
    @Query("DELETE FROM session where id = (:sessionId) and sessionId !=''")
    suspend fun deleteSession(sessionId: Long)


    @Query(
        "UPDATE session SET SessionName = :name, duration=:duration, " +
                "downloadStatus='Downloaded', isPredefineSession = 1, " +
                "applicators = :applicator, " +
                "mediumIntensity=:intensity WHERE sessionType = :sessionType AND isPredefineSession = 1"
    )
    /**
     * Updates every predefined row of the type at once and marks each 'Downloaded'.
     */
    suspend fun updatePredefineSession(name: String?, duration: Long, applicator: String?,
                                       intensity: Long, sessionType: SessionType)

    @Query(
        "UPDATE session SET SessionName = :name, duration=:duration, " +
                "applicators = :applicator, lowIntensity=:lowIntensity, highIntensity=:highIntensity,stretchDuration = :stretchDuration " +
                "WHERE sessionType = :sessionType AND isPredefineSession = 0 and isUserCustomSession = 0"
    )
    /**
     * Touches only rows that are neither predefined nor user-custom sessions of the type.
     */
    suspend fun updateCustomSession(name: String?, duration: Long, applicator: String?,
                                    lowIntensity: Long, highIntensity: Long,
                                    stretchDuration: Long, sessionType: SessionType)

    @Query("DELETE FROM session")
    suspend fun deleteAll()

    /**
     * Sets the flag on every row of the table, for all session types.
     */
    @Query("Update session set isDeleted = :status")
    suspend fun removeAppFreeMode(status: Int)

    @Query("Update session set isDeleted = :status and sessionType = 1")
    suspend fun disableSessionAppFreeMode(status: Int)

    /**
     * Here the match is on sessionId, so all rows sharing it change.
     */
    @Query("Update session set isDeleted = :status where sessionId = :sessionId")
    suspend fun updateSessionAppFreeMode(status: Int, sessionId: Long)


    @Query(
        "UPDATE session SET currentprogress = :spentTime," +
                "status = :status WHERE sessionId = :sessionId "
    )
     /**
      * spentTime is written into the currentprogress column.
      */
     suspend fun updateSessionStatus(status: String?,
                                    spentTime: Long, sessionId: Long)


    @Query(
        "UPDATE session SET status = :status WHERE sessionId IN (:sessionIds) "
    )
     /**
      * An empty list matches no rows and updates nothing.
      */
     suspend fun updateSessionStatusList(status: String?,
                                    sessionIds: List<Long>)

    @Query(
        "UPDATE session SET sessionLogId = :sessionLogId," +
                "currentprogress = 0," +
                "status='Pending' WHERE sessionId = :sessionId AND isPredefineSession = 1 AND sessionType = :sessionType"
    )
     /**
      * Starts a fresh run: stores the new log id, resets progress to 0 and sets status 'Pending'
      * on the matching predefined row.
      */
     suspend fun updatePredefineSessionLogId(sessionLogId: Long,
                                            sessionId: Long,
                                            sessionType: SessionType)

    /**
     * Every predefined row of the type gets the same sessionId; getSession then returns the one
     * with the smallest id.
     */
    @Query("UPDATE session SET sessionId = :sessionId where sessionType = :sessionType AND isPredefineSession = 1")
     suspend fun updateSessionId(sessionId: Long, sessionType: SessionType)

    /**
     * Updates all rows with that sessionId.
     */
    @Query("UPDATE session SET imageUrl = :filepath where sessionId = :sessionId")
     suspend fun updateSessionImagePath(filepath: String,
                                       sessionId: Long)

    @Query("UPDATE session SET dateTime = :dateTime where sessionId = :sessionId")
    suspend fun updateSessionTime(dateTime: String,
                                  sessionId: Long)

    /**
     * Clears the log id on every row of the type, predefined or not.
     */
    @Query("UPDATE session SET sessionLogId = 0 where sessionType = :sessionType")
     suspend fun updateSessionLogIdForEnable(sessionType: SessionType)

    /**
     * No filter, so every row in the table gets the status.
     */
    @Query("UPDATE session SET downloadStatus = :status")
     suspend fun updateDownloadAllStatus(status: DownloadEvent)

    @Query("UPDATE session SET downloadStatus = :status where sessionId = :sessionId")
     suspend fun updateDownloadStatus(status: DownloadEvent,
                                     sessionId: Long)
}
