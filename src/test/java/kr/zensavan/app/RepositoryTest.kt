/*
 * Tests PhotoRepository directly on its own database, with site rows inserted by raw SQL. They
 * cover handing out numbers with reserve, moving a reserved row to pending with fillOriginal, and
 * releasing reservations with the rollback of next_number. They also cover the recovery pass that
 * fills or drops reserved rows through a lookup callback, and the FileNames rules for file names
 * and gallery paths.
 */
package kr.zensavan.app

import android.content.ContentValues
import app.media.FileNames
import app.site.data.PhotoDatabaseHelper
import app.site.data.PhotoRepository
import app.site.data.PhotoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private lateinit var repo: PhotoRepository
    private var siteId = 0L

    @Before fun setUp() {
        // Each test opens PhotoRepository on the helper's ledger-test.db file and seeds one site
        // starting at number 1.
        repo = PhotoRepository(PhotoDatabaseHelper(RuntimeEnvironment.getApplication(), "ledger-test.db", null, 2))
        siteId = addSite("현장", 1)
    }

    /**
     * Inserts a site row with folder equal to name, the given next_number and zero timestamps.
     * insertOrThrow returns the new row id and throws on failure.
     */
    private fun addSite(folder: String, next: Int): Long = repo.db().insertOrThrow("sites", null, ContentValues().apply {
        put("name", folder); put("folder", folder); put("next_number", next)
        put("created_at", 0L); put("updated_at", 0L)
    })

    private fun next() = repo.findSite(siteId).nextNumber

    /**
     * Numbers come out 1 and 2 in order as RESERVED rows, with next_number at 3. After next_number
     * is forced back to 1, reserve steps past the used 1 and 2 and gives 3. A site at 999999 hands
     * out 999999 and then null, and an unknown site id also gives null.
     */
    @Test fun reserveHandsOutNextFreeNumberAndStopsPast999999() {
        val first = repo.reserve(siteId, 1L, null)
        val second = repo.reserve(siteId, 2L, null)
        assertEquals(listOf(1, 2), listOf(first.number, second.number))
        assertEquals(PhotoState.RESERVED, repo.findPhoto(first.photoId).state)
        assertEquals(3, next())
        // A number already written above next_number is skipped.
        repo.db().execSQL("UPDATE sites SET next_number = 1 WHERE id = ?", arrayOf(siteId))
        assertEquals(3, repo.reserve(siteId, 3L, null).number)
        val full = addSite("가득", 999999)
        assertEquals(999999, repo.reserve(full, 1L, null).number)
        assertNull(repo.reserve(full, 2L, null))
        assertNull(repo.reserve(9999L, 1L, null))
    }

    /**
     * The first fillOriginal turns the RESERVED row PENDING with the given URI and returns true. A
     * second call on the now PENDING row returns false and changes nothing.
     */
    @Test fun fillOriginalMovesOnlyAReservedRow() {
        val r = repo.reserve(siteId, 1L, "spec")
        assertTrue(repo.fillOriginal(r.photoId, "content://media/1", "현장_0001_원본.jpg"))
        val photo = repo.findPhoto(r.photoId)
        assertEquals(PhotoState.PENDING, photo.state)
        assertEquals("content://media/1", photo.originalUri)
        assertFalse(repo.fillOriginal(r.photoId, "content://media/2", "other.jpg"))
        assertEquals("content://media/1", repo.findPhoto(r.photoId).originalUri)
        assertEquals(listOf(r.photoId), repo.listPendingIds(false))
    }

    @Test fun releaseRollsBackOnlyWhenNoReservationIsLeftAndNothingHigherIsWritten() {
        val a = repo.reserve(siteId, 1L, null)
        val b = repo.reserve(siteId, 2L, null)
        // b is still reserved: releasing a frees its row but next_number stays.
        assertEquals(3, repo.releaseReservation(a.photoId))
        assertNull(repo.findPhoto(a.photoId))
        assertEquals(3, next())
        // The last reservation goes: next_number falls back to the lowest freed number.
        assertEquals(1, repo.releaseReservation(b.photoId))
        assertEquals(1, next())
        // A freed number below one that was written is not handed out again by rollback.
        val c = repo.reserve(siteId, 3L, null)
        val d = repo.reserve(siteId, 4L, null)
        repo.fillOriginal(d.photoId, "content://media/4", "d.jpg")
        repo.releaseReservation(c.photoId)
        assertEquals(3, next())
        assertEquals(3, repo.reserve(siteId, 5L, null).number)
    }

    @Test fun processPendingFillsFoundOriginalsAndReleasesTheRest() {
        val found = repo.reserve(siteId, 1L, null)
        val lost = repo.reserve(siteId, 2L, null)
        val seen = mutableListOf<String>()
        // The callback gets each reserved row's folder and original file name in number order, and
        // returns the found URI and name, or null when the file is gone. processPending returns
        // how many rows it filled. Here 0001 is found and left PENDING, 0002's row is deleted and
        // next_number falls back to 2.
        val filled = repo.processPending { folder: String, name: String ->
            seen += "$folder/$name"
            if (name.contains("0001")) kotlin.Pair("content://media/9", name) else null
        }
        assertEquals(1, filled)
        assertEquals(listOf("현장/현장_0001_원본.jpg", "현장/현장_0002_원본.jpg"), seen)
        assertEquals(PhotoState.PENDING, repo.findPhoto(found.photoId).state)
        assertNull(repo.findPhoto(lost.photoId))
        assertEquals(2, next())
    }

    @Test fun fileNames() {
        // Whitespace runs become one space, the ends are trimmed, and / and : become _, so "  A \t
        // B/C: " gives "A B_C_". A name of only dots and spaces gives an empty string.
        assertEquals("A B_C_", FileNames.sanitizeFileName("  A \t B/C: "))
        assertEquals("", FileNames.sanitizeFileName(" .. "))
        // Reserved device names get a trailing _ with their case kept, and 50 characters are cut
        // to 40.
        assertEquals("con_", FileNames.sanitizeFileName("con"))
        assertEquals("COM1_", FileNames.sanitizeFileName("COM1"))
        assertEquals(40, FileNames.sanitizeFileName("가".repeat(50)).length)
        // Numbers are zero padded to four digits and longer ones are written in full, and paths
        // end with a slash.
        assertEquals("현장_0007_원본.jpg", FileNames.buildFileName("현장", 7))
        assertEquals("현장_12345_원본.jpg", FileNames.buildFileName("현장", 12345))
        assertEquals("Pictures/NUMERO/현장/넘버링/", FileNames.buildPath("현장", "넘버링"))
    }
}
