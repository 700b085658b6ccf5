/*
 * Checks that, after sign-in, opening SessionActivity leads to every stored session being marked
 * Downloaded_ALL, with its image saved under the app's files directory and its step files saved
 * byte for byte. The test polls the Room tables through the rows helper while the main looper
 * advances. It then compares each stored copy with what the backend serves at the same URL.
 */
package com.pelredor.myoliftqt.data.wm

import android.net.Uri
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.AppHost
import com.pelredor.myoliftqt.ui.session.SessionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SessionImageDownloadWorkerTest {
    @get:Rule val host = AppHost()

    /**
     * Runs raw SQL on the app's Room database and returns every row as a list of column strings,
     * with SQL null read as "". The cursor is closed by use, and the sequence ends at the first
     * false moveToNext.
     */
    private fun rows(sql: String): List<List<String>> =
        (host.app as AppApplication).database.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) ?: "" } else null }.toList()
        }

    @Test
    fun thePlansImagesStepImagesAndVideoAreStoredAndRecorded() {
        host.signIn()
        Robolectric.buildActivity(SessionActivity::class.java).setup()
        // The plan's screen starts the work once its sessions are stored; time passes on the main looper meanwhile.
        host.until { host.idle(1); rows("select downloadStatus from session").run { isNotEmpty() && all { it[0] == "Downloaded_ALL" } } }

        val media = host.backend.url + "media/"
        for ((sessionId, path) in rows("select sessionId, imageUrl from session")) {
            // The stored image path is fixed by the session id, so session 4 must point at
            // filesDir/downloadImg_4_.
            assertEquals(File(host.app.filesDir, "downloadImg_${sessionId}_").path, path)
            // The saved file must equal the bytes the backend serves at media/session<id>.png.
            assertArrayEquals(URL(media + "session$sessionId.png").readBytes(), File(path).readBytes())
        }
        val steps = rows("select tutorialFile, tutorialFilePath from session_detail")
        // The backend's plan has three steps in all across its sessions, each stored as one
        // session_detail row.
        assertEquals(3, steps.size)
        for ((file, path) in steps) {
            // tutorialFilePath is read as a Uri through the content resolver, so it works whether
            // the step was saved as a file or through the media store.
            assertArrayEquals(URL(file).readBytes(), host.app.contentResolver.openInputStream(Uri.parse(path))!!.use { it.readBytes() })
        }
        // The step's video went to the phone's downloads through the media store.
        assertEquals("content", Uri.parse(steps.single { it[0].endsWith(".mp4") }[1]).scheme)
    }
}
