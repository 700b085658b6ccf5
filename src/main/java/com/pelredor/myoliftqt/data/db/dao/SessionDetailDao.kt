/*
 * Declares the Room queries over session steps in session_detail, keyed by session_detail_id and
 * ordered by stepId, and over the tutorial_action rows that hold tutorial media paths. Reads are
 * blocking functions and writes are suspend functions; deleteAll clears tutorial_action, not the
 * steps.
 */
package com.pelredor.myoliftqt.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelredor.myoliftqt.data.db.response.TutorialData
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

@Dao
interface SessionDetailDao {

    /**
     * Despite the List type, LIMIT 1 yields at most the single row with the lowest id.
     */
    @get:Query("SELECT * FROM session_detail ORDER BY id LIMIT 1")
    val sessions: List<SessionDetail?>?

    @Query("SELECT * FROM session_detail WHERE session_detail_id =:sessionId AND waveFormActionType =:waveform  ORDER BY stepId, id LIMIT 1")
    fun getSessionDetail(sessionId: Long, waveform: String): SessionDetail

    /**
     * First step of the session: lowest stepId, with id breaking ties.
     */
    @Query("SELECT * FROM session_detail WHERE session_detail_id =:sessionId  ORDER BY stepId, id LIMIT 1")
    fun getSessionDetail(sessionId: Long): SessionDetail

    /**
     * Only steps of the given action type, in step order.
     */
    @Query("SELECT * FROM session_detail WHERE session_detail_id =:sessionId AND waveFormActionType =:waveform ORDER BY stepId")
    fun getAppFreeModeSessionSteps(sessionId: Long, waveform: String): List<SessionDetail>

    /**
     * Ascending by stepId; getSessionStepsDESC orders by id instead, which is only the reverse of
     * this when ids follow step order.
     */
    @Query("SELECT * FROM session_detail WHERE session_detail_id =:sessionId ORDER BY stepId")
    fun getSessionSteps(sessionId: Long): MutableList<SessionDetail?>

    @Query("SELECT * FROM session_detail WHERE session_detail_id =:sessionId ORDER BY id DESC")
    fun getSessionStepsDESC(sessionId: Long): MutableList<SessionDetail?>

    @Query("SELECT count(*) FROM session_detail")
    fun getSessionsDetailCount(): Long

    /**
     * Reads every tutorial row, for all sessions.
     */
    @Query("SELECT * FROM tutorial_action")
    fun getSessionsGifs(): List<TutorialData?>?

    @Query("SELECT * FROM tutorial_action where session_detail_id = :sessionId")
    fun getSessionsGifs(sessionId:Long): List<TutorialData?>?

    @Query("DELETE FROM tutorial_action")
    suspend fun deleteAll()

    /**
     * REPLACE swaps out any step row whose key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sessionDetail: SessionDetail?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sessionList: List<SessionDetail?>?)

    /**
     * Writes the same waveform, duration and type into every step of the session.
     */
    @Query("UPDATE session_detail SET waveFormAction = :waveform, waveFormDurationSec = :duration, waveFormActionType = :segmentAction WHERE session_detail_id = :sessionId")
     suspend fun updateSessionWaveformDuration(waveform:String, duration:Long, segmentAction: SegmentAction, sessionId: Long)

    /**
     * Changes only steps whose type is stored as 'Waveform'; other steps keep their values.
     */
    @Query("UPDATE session_detail SET waveFormAction = :waveform, waveFormDurationSec = :duration WHERE session_detail_id = :sessionId AND waveFormActionType = 'Waveform'")
     suspend fun updateCustomSessionWaveform(waveform:String, duration:Long, sessionId: Long)

    /**
     * Tutorial rows are keyed by an Int id, unlike the Long session ids.
     */
    @Query("UPDATE tutorial_action SET path = :filepath where id = :tId")
    suspend fun updateImagePath(filepath: String, tId: Int)

    @Query("SELECT * FROM tutorial_action  WHERE id=:tutorialId limit 1")
     fun getTutorialDetail(tutorialId: Int):TutorialData

    /**
     * Removes all steps of one session; its tutorial rows stay.
     */
    @Query("DELETE FROM session_detail where session_detail_id = :sessionId")
     suspend fun deleteBySessionId(sessionId: Long)

    /**
     * An empty list matches nothing and deletes nothing.
     */
    @Query("DELETE FROM session_detail where session_detail_id in (:sessionId)")
    suspend fun deleteBySessionIds(sessionId: List<Long?>)
}
