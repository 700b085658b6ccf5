/*
 * Wraps the Room database's session and session-detail DAOs, linking each session row to its
 * detail rows through sessionId. Most members forward to one DAO call, often with the session type
 * fixed to PREDEFINE, CUSTOM or APP_FREE_MODE. The multi-step methods combine existence checks,
 * detail deletion and session writes in sequence. Each step is its own DAO call, so a failure
 * partway keeps the earlier steps applied.
 */
package com.pelredor.myoliftqt.data.db.repo

import com.pelredor.myoliftqt.data.db.AppRoomDatabase
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.aesthetician.base.AppFreeMode
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.utils.AppUtility

class DBRepository(val database: AppRoomDatabase) {
    private val TAG = DBRepository::class.java.name
    /**
     * Treats any nonzero DAO result as existing and 0 as absent.
     */
    suspend fun isSessionExists(sessionId: Long): Boolean {
       val result =  database.sessionDao().isSessionExists(sessionId)
        return result != 0L
    }
    /**
     * Callers treat a returned 0 as meaning the session has no my-plan log id.
     */
    suspend fun isMyPlanSessionExists(sessionId: Long): Long {
            return database.sessionDao().isMyPlanSessionExists(sessionId)
    }
    suspend fun insertSessions(list: List<Session>) = database.sessionDao().insertAll(list)

    // Existing sessions are replaced together with their details, keeping the my-plan log id.
    suspend fun insertSessions(list: List<Session>, detailArray: List<SessionDetail>) {
        // Example: the list holds sessions 5 (stored, log id 12) and 7 (new), and detailArray has
        // rows for 5, 5 and 7. Session 5 is deleted and reinserted with sessionLogId 12 and its
        // two details, and 7 is inserted with its one detail. Detail rows whose sessionId matches
        // no listed session are never inserted.
        list.forEach { session ->
            if (isSessionExists(session.sessionId)) {
                AppUtility.debugLog(TAG," session existes"+session.sessionId);
                // Read before deleteSession, since the stored row holding this log id is removed
                // next.
                val sessionLogId = isMyPlanSessionExists(session.sessionId);
                // A stored log id of 0 is not copied, so the incoming session keeps its own
                // sessionLogId.
                if(sessionLogId != 0.toLong()) {
                    session.sessionLogId = sessionLogId;
                }
                // The old details are removed before reinserting, so the incoming details replace
                // the stored ones instead of being added to them.
                deleteSession(session.sessionId)
                deleteDetailsBySessionId(session.sessionId)
                insertSession(session);
                // detailArray is scanned once per session, so the work grows with sessions times
                // details.
                val details =  detailArray.filter { session.sessionId == it.sessionId }
                insertSessionDetails(details);

            } else {
                AppUtility.debugLog(TAG," session not existes"+session.sessionId);
                insertSession(session);
                AppUtility.debugLog(TAG," detail list"+detailArray.filter { session.sessionId == it.sessionId }.size);
                val details =  detailArray.filter { session.sessionId == it.sessionId }
                insertSessionDetails(details);
            }
        }
    }

    suspend fun updateAllSession(session: Session) =  database.sessionDao().update(session);

    suspend fun getAllSession() = database.sessionDao().getAllSessions(false);
    suspend fun getAllMySession() = database.sessionDao().getMyPlanSessions(CustomSession.SessionType.PREDEFINE);
    suspend fun getAllSessionImages(downloadEvent: DownloadEvent) = database.sessionDao().getSessionsIds(CustomSession.SessionType.PREDEFINE,downloadEvent);

    fun getLocalSessionIds() = database.sessionDao().getLocalSessionsIds(CustomSession.SessionType.CUSTOM);

    /**
     * Selects sessions whose status matches the literal "Saved".
     */
    fun getIncompleteSessions() = database.sessionDao().getIncompleteSession("Saved");

    fun getAllSession(search: String) =  database.sessionDao().getSessions(search,CustomSession.SessionType.CUSTOM);

    fun getAllSessionByDate(date: String ) =  database.sessionDao().getSessionsByDate(date,CustomSession.SessionType.CUSTOM);

    suspend fun getSessionCount() = database.sessionDao().getSessionsCount();

    fun getAllSessionCount() = database.sessionDao().getAllSessionsCount(CustomSession.SessionType.PREDEFINE,false);
    fun getMySessionCount() = database.sessionDao().getMySessionsCount(CustomSession.SessionType.PREDEFINE);


    suspend fun insertSession(session: Session) = database.sessionDao().insert(session);

    /**
     * sessionId is not passed, so the DAO query alone decides which rows these field values are
     * written to.
     */
    suspend fun updateSession(session: Session) = database.sessionDao().updateCustomSession(session.sessionName,session.duration,session.applicator,session.lowIntensity, session.highIntensity,session.stretchDuration, session.sessionType);

    suspend fun deleteAll() = database.sessionDao().deleteAll();

    suspend fun deleteSession(sessionId: Long) = database.sessionDao().deleteSession(sessionId);

    suspend fun deleteSessions(sessionId: List<Long>) = database.sessionDao().deleteSessions(sessionId);

    suspend fun deleteAllSessions() {
        // Detail rows are deleted by id first, because the session ids are read from the session
        // table before those rows are deleted.
        val allSessionsIds = database.sessionDao().getAllSessionsIds( CustomSession.SessionType.PREDEFINE);
        AppUtility.debugLog(TAG," my plan ids "+allSessionsIds);
        // An empty id list skips the detail delete, while the session delete below still runs.
        if(!allSessionsIds.isNullOrEmpty()){
            database.sessionDetailDao().deleteBySessionIds(allSessionsIds);
        }
        database.sessionDao().deleteAllSessions( CustomSession.SessionType.PREDEFINE);
    }

    suspend fun deleteMyPlan () {
        // Joins the ids from getMySessionsIds with the ids getDisableMySessionsIds returns for
        // flag true. The + keeps duplicates, and the result is never null, so only the empty check
        // matters.
        val mySessionsIds = database.sessionDao().getMySessionsIds( CustomSession.SessionType.PREDEFINE) + database.sessionDao().getDisableMySessionsIds(CustomSession.SessionType.PREDEFINE, true);
        AppUtility.debugLog(TAG," deleteMyPlan plan ids "+mySessionsIds);
        if(!mySessionsIds.isNullOrEmpty()){
            database.sessionDetailDao().deleteBySessionIds(mySessionsIds);
        }
        database.sessionDao().deleteMyPlan(CustomSession.SessionType.PREDEFINE);
    }

    suspend fun deleteMyPlanDisable () {
        // The ids come from getDisableMySessionsIds with the flag false.
        val enabledMySessionsIds = database.sessionDao().getDisableMySessionsIds( CustomSession.SessionType.PREDEFINE,false);
        AppUtility.debugLog(TAG," deleteMyPlanDisable ids "+enabledMySessionsIds);
        // With no enabled my-plan sessions, only the log ids are updated and nothing is deleted.
        if(enabledMySessionsIds.isEmpty()){
            database.sessionDao().updateSessionLogIdForEnable( CustomSession.SessionType.PREDEFINE);
            return
        }
        // Details are deleted for the ids with flag false and the ids with flag true, then the
        // PREDEFINE my-plan sessions are removed.
        database.sessionDetailDao().deleteBySessionIds(enabledMySessionsIds + database.sessionDao().getDisableMySessionsIds(CustomSession.SessionType.PREDEFINE, true));
        database.sessionDao().deleteMyPlan(CustomSession.SessionType.PREDEFINE);
    }

    suspend fun insertSessionDetails(list: List<SessionDetail>) = database.sessionDetailDao().insertAll(list);
    suspend fun insertSessionDetail(list: SessionDetail) = database.sessionDetailDao().insert(list);

    suspend fun updateWaveform(waveform: String,duration: Long ,sessionId: Long) = database.sessionDetailDao().updateCustomSessionWaveform(waveform,duration,sessionId);
    /**
     * Besides the waveform and duration, this also sets the segment action to
     * SegmentAction.NEXT_AUTO for the session's details.
     */
    suspend fun updateSessionWaveformDuration(waveform: String,duration: Long,sessionId: Long) {
        AppUtility.debugLog(TAG," wave form "+waveform+" duration "+duration+" sessionId "+sessionId)
       return database.sessionDetailDao().updateSessionWaveformDuration(waveform,duration,SegmentAction.NEXT_AUTO,sessionId);
    }

    suspend fun deleteSessionAllDetails() = database.sessionDetailDao().deleteAll();

    suspend fun deleteDetailsBySessionId(sessionId: Long) = database.sessionDetailDao().deleteBySessionId(sessionId);
    suspend fun deleteDetailsBySessionIds(sessionId: List<Long>) = database.sessionDetailDao().deleteBySessionIds(sessionId);

    fun getSessionDetail(sessionId: Long) = database.sessionDetailDao().getSessionDetail(sessionId);

    fun getSessionDetail(sessionId: Long,waveform: String) = database.sessionDetailDao().getSessionDetail(sessionId,waveform);

    fun getTutorialDetail(tid: Int) = database.sessionDetailDao().getTutorialDetail(tid);

    fun  getSessionSteps( sessionId: Long, orderBy: String) : MutableList<SessionDetail?> {
        AppUtility.debugLog(TAG," order by "+orderBy)
        // Only the exact string "DESC" selects descending order. Any other value, including
        // "desc", gets the ascending query.
        return if(orderBy == "DESC"){
            database.sessionDetailDao().getSessionStepsDESC(sessionId);
        }else database.sessionDetailDao().getSessionSteps(sessionId);
    }

    /**
     * Passes the literal "NONE" as the second query argument.
     */
    fun  getAppFreeModeSessionSteps( sessionId: Long) = database.sessionDetailDao().getAppFreeModeSessionSteps(sessionId,"NONE");


    fun getSessionDetailCount() = database.sessionDetailDao().getSessionsDetailCount();

    fun getCustomSession() = database.sessionDao().getCustomSessions(CustomSession.SessionType.CUSTOM);
    fun getAppFreeModeSession() = database.sessionDao().getCustomSessions(CustomSession.SessionType.APP_FREE_MODE);

    fun getSession(id: Long) = database.sessionDao().getSession(id);

    fun getTutorialGifs() = database.sessionDetailDao().getSessionsGifs();

    fun getTutorialGifs(sessionId: Long) = database.sessionDetailDao().getSessionsGifs(sessionId);

    /**
     * Logs under the tag "DBRepo" instead of TAG.
     */
    suspend fun updateTutorialFilePath(filePath: String, tId: Int) {
        AppUtility.debugLog("DBRepo"," updateTutorialFilePath file "+filePath+" tid "+tId);
        return database.sessionDetailDao().updateImagePath(filePath,tId)};

    suspend fun updateSessionImagePath(filePath: String, sessionId: Long) {
        AppUtility.debugLog("DBRepo"," file "+filePath+" sessionId "+sessionId);
        return database.sessionDao().updateSessionImagePath(filePath,sessionId)
    };

    suspend fun updateSessionStatus(status: String, spentTime: Long, sessionId: Long) =
        database.sessionDao().updateSessionStatus(status, spentTime, sessionId)

    suspend fun updateDownloadStatus(status: DownloadEvent, sessionId: Long) =
        database.sessionDao().updateDownloadStatus(status, sessionId)

    suspend fun updateDownloadAllStatus() =
        database.sessionDao().updateDownloadAllStatus(DownloadEvent.Downloaded_ALL)

    suspend fun updateSessionStatusList(status: String, sessionIds: List<Long>) =
        database.sessionDao().updateSessionStatusList(status,sessionIds)

    /**
     * A stored session only has its log id updated and its other fields stay as stored. A new
     * session is inserted without any detail rows.
     */
    suspend fun insertMySessions(array: List<Session>) {
        array.forEach { session ->
            if (isSessionExists(session.sessionId)) {
                updateSessionLogId(session.sessionLogId,session.sessionId);
            } else {
                insertSession(session);
            }
        }
    }
    /**
     * Limited to PREDEFINE sessions, so a matching id of another type is not changed.
     */
    suspend fun updateSessionLogId(sessionLogId: Long, sessionId: Long) {
        database.sessionDao().updatePredefineSessionLogId(sessionLogId,sessionId,CustomSession.SessionType.PREDEFINE);
    }

    /**
     * Delegates to updateSessionId with the CUSTOM type. updateAppFreeModeSessionId below does the
     * same with APP_FREE_MODE.
     */
    suspend fun updateCustomSessionId(sessionId: Long ) {
        database.sessionDao().updateSessionId(sessionId,CustomSession.SessionType.CUSTOM);
    }

    suspend fun updateAppFreeModeSessionId(sessionId: Long ) {
        database.sessionDao().updateSessionId(sessionId,CustomSession.SessionType.APP_FREE_MODE);
    }
    /**
     * Unlike insertSessions, a stored session keeps its stored details. Only newly inserted
     * sessions get their filtered rows from detailArray.
     */
    suspend fun insertMySessions(array: List<Session>, detailArray: List<SessionDetail>) {
        array.forEach { session ->
            if (isSessionExists(session.sessionId)) {
                updateSessionLogId(session.sessionLogId,session.sessionId);
            } else {
                insertSession(session);
                val details =  detailArray.filter { session.sessionId == it.sessionId }
                insertSessionDetails(details);
            }
        }
    }

    suspend fun setAppFreeMode(status: Int, sessionId: Long) = database.sessionDao().updateSessionAppFreeMode(status,sessionId);

    suspend fun updateSessionTime(updateAt: String, sessionId: Long) =  database.sessionDao().updateSessionTime(updateAt,sessionId);
    /**
     * Passes AppFreeMode.DISABLE.status, unlike removeAppFreeMode, which takes the status from the
     * caller.
     */
    suspend fun disableAppFreeMode() = database.sessionDao().disableSessionAppFreeMode(AppFreeMode.DISABLE.status);
    suspend fun removeAppFreeMode(status: Int) = database.sessionDao().removeAppFreeMode(status);
}
