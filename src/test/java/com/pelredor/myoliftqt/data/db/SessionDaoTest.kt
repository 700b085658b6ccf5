/*
 * Checks DBRepository's session and step queries against a Room database held in memory. JUnit
 * makes a new instance for each test, so the field initialisers give each test an empty database,
 * and close releases it afterwards. Each test inserts sessions through the helpers, calls the
 * repository inside runBlocking and asserts on what it reads back.
 */
package com.pelredor.myoliftqt.data.db

import androidx.room.Room
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the session table that the session screens rest on, on a fresh database per test. */
@RunWith(RobolectricTestRunner::class)
class SessionDaoTest {
    /**
     * Main-thread queries are allowed because runBlocking runs the repository calls on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repo = DBRepository(db)

    @After
    fun close() = db.close()

    /**
     * By default a session is predefined and enabled, so each test names only the fields it cares
     * about.
     */
    private fun session(sessionId: Long, name: String, type: SessionType = SessionType.PREDEFINE, disabled: Boolean = false) =
        Session().apply { this.sessionId = sessionId; sessionName = name; sessionType = type; disableStatus = disabled }

    /**
     * For example, steps(1, 1, 2) gives two details for session 1, numbered 1 and 2 and named
     * "step 1" and "step 2".
     */
    private fun steps(sessionId: Long, vararg numbers: Int) =
        numbers.map { n -> SessionDetail().apply { this.sessionId = sessionId; stepNumber = n; tutorialName = "step $n" } }

    /**
     * The !! makes a null row fail the test instead of being skipped.
     */
    private fun stepNumbers(sessionId: Long) = repo.getSessionSteps(sessionId, "ASC").map { it!!.stepNumber }

    @Test
    fun insertReplacesAStoredSessionWithItsSteps() = runBlocking {
        // The second call writes session 3 with only two steps. The asserts show that its third
        // stored step is gone while session 1's steps stay.
        repo.insertSessions(listOf(session(1, "Full Face Lift"), session(3, "Cheeks")), steps(1, 1, 2) + steps(3, 1, 2, 3))
        repo.insertSessions(listOf(session(3, "Cheek and Lip Contour")), steps(3, 1, 2))
        assertEquals(2L, repo.getSessionCount())
        assertEquals("Cheek and Lip Contour", repo.getSession(3).sessionName)
        assertEquals(listOf(1, 2), stepNumbers(3))
        assertEquals(listOf(1, 2), stepNumbers(1))
        // A row written again under its own key replaces the stored one.
        repo.insertSession(repo.getSession(1).apply { sessionName = "Lift" })
        assertEquals(2L, repo.getSessionCount())
        assertEquals("Lift", repo.getSession(1).sessionName)
    }

    @Test
    fun countsTellPlanSessionsFromTheRest() = runBlocking {
        // Only one of these three rows counts toward getMySessionCount, while the disabled and
        // custom sessions both still count in getSessionCount.
        repo.insertSessions(listOf(session(1, "Lift"), session(2, "Eyes", disabled = true), session(9, "Mine", SessionType.CUSTOM)))
        repo.insertSessionDetails(steps(1, 1, 2) + steps(9, 1))
        assertEquals(3L, repo.getSessionCount())
        assertEquals(1L, repo.getMySessionCount())
        // Three steps are stored, two for session 1 and one for session 9. The disabled session 2
        // has no steps.
        assertEquals(3L, repo.getSessionDetailCount())
        assertTrue(repo.isSessionExists(2))
        assertFalse(repo.isSessionExists(5))
    }

    @Test
    fun updatesReachTheSessionsWithThoseIds() = runBlocking {
        repo.insertSessions(listOf(session(1, "Lift"), session(2, "Eyes"), session(3, "Cheeks")))
        // Only session 2 is given a status. The asserts below show that the untouched rows read as
        // an empty status and are not returned as incomplete, while the "Saved" one is.
        repo.updateSessionStatus("Saved", 120, 2)
        assertEquals(listOf(2L), repo.getIncompleteSessions().map { it.sessionId })
        assertEquals(120L, repo.getSession(2).spentTime)
        repo.updateDownloadStatus(DownloadEvent.Downloaded_MY_PLAN, 3)
        // Rows that were never updated keep a null download type.
        assertEquals(listOf(null, null, DownloadEvent.Downloaded_MY_PLAN), (1L..3L).map { repo.getSession(it).downloadType })
        repo.updateSessionStatusList("Completed", listOf(1, 2))
        assertEquals(listOf("Completed", "Completed", ""), (1L..3L).map { repo.getSession(it).status })
        // Once session 2 is marked "Completed", no session is incomplete any more.
        assertTrue(repo.getIncompleteSessions().isEmpty())
    }

    @Test
    fun deletesRemoveOnlyTheGivenIds() = runBlocking {
        repo.insertSessions(listOf(session(1, "Lift"), session(2, "Eyes"), session(3, "Cheeks")), steps(1, 1) + steps(2, 1, 2) + steps(3, 1))
        // Sessions and their steps are removed by separate calls here, and both tables are
        // checked.
        repo.deleteSessions(listOf(2, 3))
        repo.deleteDetailsBySessionIds(listOf(2, 3))
        assertEquals(listOf(true, false, false), (1L..3L).map { repo.isSessionExists(it) })
        assertEquals(listOf(1, 0, 0), (1L..3L).map { stepNumbers(it).size })
    }

    @Test
    fun droppingOrReplacingThePlanTakesTheStepsOfItsDisabledSessionsToo() = runBlocking {
        // The same setup runs against each plan-deleting method. The first round empties the
        // tables, so the second round also starts from an empty database.
        for (drop in listOf<suspend () -> Unit>({ repo.deleteMyPlan() }, { repo.deleteMyPlanDisable() })) {
            repo.insertSessions(listOf(session(1, "Lift"), session(2, "Eyes", disabled = true)), steps(1, 1, 2) + steps(2, 1))
            drop()
            assertEquals(0L, repo.getSessionCount())
            assertEquals(0L, repo.getSessionDetailCount())
        }
    }

    @Test
    fun searchFindsEnabledCustomSessionsByPartOfTheName() = runBlocking {
        // The search term "GLOW" must match both case variants, while excluding the disabled
        // custom session, the predefined "Glow plan" and the custom session whose name lacks the
        // term. The results come back in this order.
        repo.insertSessions(listOf(session(1, "Morning Glow", SessionType.CUSTOM), session(2, "evening glow", SessionType.CUSTOM),
            session(3, "Neck", SessionType.CUSTOM), session(4, "Old glow", SessionType.CUSTOM, disabled = true), session(5, "Glow plan")))
        assertEquals(listOf("Morning Glow", "evening glow"), repo.getAllSession("GLOW").map { it.sessionName })
    }
}
