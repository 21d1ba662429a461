/*
 * Turns captured photos into numbered gallery copies. Ids go into an unbounded channel through
 * enqueue, and consumeQueue takes them one at a time and calls process. For each photo, process
 * checks that the original still exists and still has the same name, decodes it scaled and
 * rotated, paints the number label, writes a temporary JPEG with EXIF, saves it into the folder's
 * numbering directory and records the outcome in the repository. The queued-id set, pendingCount,
 * failedCount, running and resultQueue let callers track progress. Callers can suspend on Lock
 * until recoveryDone completes.
 */
package app.media

import N2.B_2
import N2.q0_2
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import app.camera.util.CameraUtils
import app.graphics.LabelPainter
import app.settings.Settings
import app.site.data.PhotoRepository
import app.site.data.PhotoState
import app.site.data.SiteSummary
import kr.zensavan.app.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

// ────────────────────────────────────────────────────────────
// [조정자] 캡처된 사진의 넘버링 처리를 관리한다.
// 원본 디코드→리사이즈→글자 합성→EXIF→갤러리 저장을 처리하고,
// 처리할 사진 ID를 큐에 넣는다.
// ────────────────────────────────────────────────────────────
class NumeroProcessor(
    app: App,
    @JvmField val repository: PhotoRepository,
    private val settings: Settings,
    @JvmField val scope: B_2,
) {
    private val context = app.applicationContext
    @JvmField var started = false
    /**
     * One thread, so coroutines dispatched here run one at a time.
     */
    @JvmField val workDispatcher =
        Executors.newSingleThreadExecutor { Thread(it) }.asCoroutineDispatcher()
    /**
     * Unlimited capacity, so trySend in enqueue is never refused for lack of room.
     */
    private val channel = Channel<Long>(Channel.UNLIMITED)
    /**
     * Ids that are queued but not yet finished. Membership blocks duplicates, and the size is what
     * pendingCount shows.
     */
    private val enqueuedIds = ConcurrentHashMap.newKeySet<Long>()
    
    @Volatile
    private var lastProcessedId: Long = -1
    
    /** Completed by ProcessingCoroutine when start-up recovery has ended. */
    @JvmField val recoveryDone = q0_2()

    /** The recovery gate, under the names its callers use. */
    inner class Lock {
        // Suspends until recoveryDone's deferred completes, and returns at once if it already has.
        suspend fun awaitRecovery() {
            recoveryDone.deferred.await()
        }

        // Non-suspending form of the same gate.
        fun isReady(): Boolean = recoveryDone.deferred.isCompleted
    }

    val lock = Lock()
    /**
     * Same object as lock, so both names share one gate.
     */
    val ledger get() = lock

    /** The main screen's sites (not archived), refreshed by [refreshSiteSummaries]. */
    private val _siteSummaries = MutableStateFlow<List<SiteSummary>>(emptyList())
    val siteSummaries: StateFlow<List<SiteSummary>> = _siteSummaries

    /** Which storage slot the main screen's status line names. */
    inner class AppConfig {
        /**
         * Uses the stored "storage_slot" preference, or "local" when none is stored.
         */
        fun determineCurrentSlot(): String = settings.prefs.getString("storage_slot", null) ?: "local"
    }

    val appConfig = AppConfig()
    private val _pendingCount = MutableStateFlow(0)
    val pendingCount: StateFlow<Int> = _pendingCount
    private val _failedCount = MutableStateFlow(0)
    val failedCount: StateFlow<Int> = _failedCount

    /**
     * Set by enqueue and cleared by consumeQueue only once the queued set is empty. awaitIdle
     * polls it.
     */
    @Volatile
    var running = false

    /**
     * tryEmit never suspends: up to 64 events wait for slow subscribers, and events beyond that
     * are dropped.
     */
    private val _resultQueue = MutableSharedFlow<Completed>(extraBufferCapacity = 64)
    val resultQueue: SharedFlow<Completed> = _resultQueue

    /**
     * An unknown id returns silently, with no ledger entry and no count change.
     */
    suspend fun process(photoId: Long) {
        val photo = repository.findPhoto(photoId) ?: return
        val number = photo.number
        val folder = photo.folder
        val originalName = photo.originalName

        // 번호를 붙였거나, 원본이 없거나, 예약만 된 사진은 처리하지 않는다.
        when (photo.state) {
            PhotoState.NUMBERED, PhotoState.MISSING, PhotoState.RESERVED -> return
            else -> {}
        }

        val originalUri = Uri.parse(photo.originalUri)

        // 0) 원본 파일 존재 여부 확인 (없으면 MISSING으로 표시)
        val exists = CameraUtils.imageExists(context.contentResolver, originalUri)
        // imageExists is three-valued. False means the original is gone (MISSING), and null means
        // the check itself failed (FAILED).
        if (exists == false) {
            try {
                repository.markFailed(photoId, "원본이 갤러리에 없습니다", PhotoState.MISSING)
            } catch (e: Exception) {
                Log.e("NumeroProcessor", "장부 기록 실패", e)
            }
            refreshFailedCount()
            return
        } else if (exists == null) {
            try {
                repository.markFailed(photoId, "원본을 확인하지 못했습니다", PhotoState.FAILED)
            } catch (e: Exception) {
                Log.e("NumeroProcessor", "장부 기록 실패", e)
            }
            refreshFailedCount()
            return
        }

        // 1) 원본 무결성 체크 (같은 URI가 다른 파일로 바뀌었는지 확인)
        val currentName = CameraUtils.queryDisplayName(context.contentResolver, originalUri)
        // Compared only when both names are known. For example, a stored name "IMG_1.jpg" with a
        // current name "IMG_7.jpg" marks the photo MISSING, while an unreadable current name
        // passes.
        if (originalName.isNotEmpty() && currentName != null && currentName != originalName) {
            try {
                repository.markFailed(photoId, "원본 주소가 다른 사진을 가리킵니다(기기 이전)", PhotoState.MISSING)
            } catch (e: Exception) {
                Log.e("NumeroProcessor", "장부 기록 실패", e)
            }
            refreshFailedCount()
            return
        }

        // 사진에 저장된 "위치|크기|표기|사진 크기" 설정이 있으면 그것을, 없거나 모르는 값이면 현재 설정을 쓴다.
        val defaultPosition = settings.numberPosition
        val defaultStyle = LabelStyle(defaultPosition, settings.numberSize, settings.numberFormat)
        // Starts from the current settings. A stored code with other than four '|'-separated
        // fields leaves all four defaults in place.
        var spec = CaptureSpec(defaultStyle, settings.numberedPhotoSize)
        val specCode = photo.captureSpec
        if (specCode != null) {
            val parts = specCode.split("|")
            if (parts.size == 4) {
                // Each field is matched to an enum by exact name, so one unknown field falls back
                // alone while the other three still apply.
                val position = NumberPosition.values().firstOrNull { it.name == parts[0] } ?: defaultPosition
                val numberSize = NumberSize.values().firstOrNull { it.name == parts[1] } ?: defaultStyle.size
                val format = NumberFormat.values().firstOrNull { it.name == parts[2] } ?: defaultStyle.format
                val style = LabelStyle(position, numberSize, format)
                val size = NumberedPhotoSize.values().firstOrNull { it.name == parts[3] } ?: spec.numberedSize
                spec = CaptureSpec(style, size)
            }
        }

        // 2) 넘버링 처리 시작
        val style = spec.style
        val takenAt = photo.takenAt
        val saveDir = FileNames.buildPath(folder, "넘버링")
        // The name is the folder, an underscore and the formatted number, which is the name
        // deleteMatchingImages later clears.
        val saveName = "${folder}_${FileNames.formatNumber(number)}.jpg"

        var result: Bitmap? = null
        var cacheFile: File? = null
        var uri: Uri? = null

        try {
            // A failed EXIF read gives null here, and the orientation then defaults to normal.
            val exif = runCatching {
                context.contentResolver.openInputStream(originalUri)?.use { ExifInterface(it) }
            }.getOrNull()
            val orientation = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            ) ?: ExifInterface.ORIENTATION_NORMAL

            // On OutOfMemoryError it retries once at a 2560-pixel maximum after a GC hint. A
            // second OutOfMemoryError reaches the catch below and marks the photo FAILED.
            val image = try {
                PhotoImages.loadScaledBitmap(
                    context.contentResolver,
                    originalUri,
                    spec.numberedSize.maxDimension,
                    orientation,
                )
            } catch (e: OutOfMemoryError) {
                Log.w("NumeroProcessor", "메모리 부족, 축소해서 다시 시도: $number", e)
                System.gc()
                PhotoImages.loadScaledBitmap(context.contentResolver, originalUri, 2560, orientation)
            }
            // Held in result so the finally block recycles the bitmap if anything fails before
            // encoding finishes.
            result = image

            val format = style.format
            // A negative number throws IllegalArgumentException, which the catch below records as
            // FAILED with this message.
            require(number >= 0) { "number must be >= 0" }
            // The prefix is followed by the zero-padded number when the format asks for it, and by
            // the plain number otherwise.
            val label = format.prefix +
                (if (format.zeroPad) FileNames.formatNumber(number) else number.toString())
            LabelPainter.draw(image, label, style)

            val file = File.createTempFile("numero_", ".jpg", context.cacheDir)
            cacheFile = file
            // Quality 92. A false return or an empty file is turned into an IOException, so a full
            // disk is not recorded as success.
            val encoded = FileOutputStream(file).use { output ->
                image.compress(Bitmap.CompressFormat.JPEG, 92, output)
            }
            if (!encoded || file.length() == 0L) {
                throw IOException("JPEG 저장 실패(저장공간을 확인하세요)")
            }
            // Recycled as soon as the JPEG exists, and result is cleared so finally does not
            // recycle the bitmap again.
            image.recycle()
            result = null

            PhotoImages.writeExifMetadata(exif, file, number, takenAt)
            // Removes earlier copies with this name first, so reprocessing replaces the numbered
            // copy instead of adding one beside it.
            CameraUtils.deleteMatchingImages(context.contentResolver, saveDir, saveName)
            val savedUri = CameraUtils.saveToGallery(context.contentResolver, file, saveName, saveDir, takenAt)
            // Kept so the catch can delete this gallery copy if a later step throws.
            uri = savedUri

            val actualName = CameraUtils.queryDisplayName(context.contentResolver, savedUri)
            // The store may still pick another name. That name is recorded as a note, not treated
            // as a failure.
            val renameNote = if (actualName != null && actualName != saveName) {
                "같은 이름의 파일이 있어 '$actualName'으로 저장됨"
            } else null

            // When markNumbered returns false, the gallery copy is deleted and no Completed event
            // or summary refresh follows.
            val saved = repository.markNumbered(photoId, savedUri.toString(), renameNote)
            if (saved) {
                _resultQueue.tryEmit(Completed(photo.siteId, photoId, savedUri))
                refreshSiteSummaries()
            } else {
                CameraUtils.deleteImage(context.contentResolver, savedUri)
            }
        } catch (error: Throwable) {
            // Only Exceptions and OutOfMemoryError are recorded. Other Errors propagate after
            // finally runs.
            if (error !is Exception && error !is OutOfMemoryError) throw error
            Log.e("NumeroProcessor", "넘버링 실패: No.$number", error)
            val failedUri = uri
            if (failedUri != null) {
                runCatching { CameraUtils.deleteImage(context.contentResolver, failedUri) }
            }
            try {
                repository.markFailed(photoId, error.message ?: error.javaClass.simpleName, PhotoState.FAILED)
            } catch (e: Exception) { Log.e("NumeroProcessor", "장부 기록 실패", e) }
        } finally {
            // Runs on every path. The temporary file always goes, because the gallery holds its
            // own copy once saved.
            result?.recycle()
            cacheFile?.delete()
            refreshFailedCount()
        }
    }

    /** 상태 값이 2인 사진 개수를 갱신한다. 조회에 실패하면 이전 값을 유지한다. */
    fun refreshFailedCount() {
        // Counts only FAILED rows, so photos marked MISSING do not appear in failedCount.
        _failedCount.value = try {
            DatabaseUtils.longForQuery(
                repository.db(),
                "SELECT COUNT(*) FROM photos WHERE state = ?",
                arrayOf(PhotoState.FAILED.code.toString())
            ).toInt()
        } catch (_: Throwable) {
            _failedCount.value
        }
    }

    /** DB에서 아직 처리 대기 중인 사진들을 찾아 큐에 넣는다. */
    fun enqueueAll(includeFailed: Boolean) {
        try {
            // If listing throws, the error is logged, and ids already passed to enqueue stay
            // queued.
            repository.listPendingIds(includeFailed).forEach { enqueue(it) }
        } catch (e: Throwable) {
            Log.e("NumeroProcessor", "대기 사진 조회 실패", e)
        }
        refreshFailedCount()
    }

    /** 사진을 처리 대기 큐에 넣는다(중복 방지). */
    fun enqueue(photoId: Long) {
        // Ids of zero or less are ignored, and add returns false for an id already waiting, so
        // each photo sits in the queue at most once.
        if (photoId > 0 && enqueuedIds.add(photoId)) {
            running = true
            _pendingCount.value = enqueuedIds.size
            channel.trySend(photoId)
        }
    }

    /**
     * 처리 중인 작업이 끝나기를 최대 [timeoutMillis] 동안 기다린다.
     * 시간 안에 끝나면 true, 시간이 지나면 false를 돌려준다.
     */
    suspend fun awaitIdle(timeoutMillis: Long): Boolean {
        // Polls every 100 ms. It returns true immediately when nothing is running, and false if
        // work remains when the timeout ends.
        return withTimeoutOrNull(timeoutMillis) {
            while (running) delay(100)
            true
        } != null
    }

    /** Queue consumer: numbers each queued photo in turn, then drops it from the queued set. */
    suspend fun consumeQueue(): Any {
        // Takes ids in send order and finishes each photo before reading the next.
        for (photoId in channel) {
            try {
                process(photoId)
            } finally {
                // Removed even when process throws, so the same id can be enqueued again later.
                enqueuedIds.remove(photoId)
                _pendingCount.value = enqueuedIds.size
                // Stays true while any id is still queued, so awaitIdle waits for the whole
                // backlog, not just the current photo.
                running = enqueuedIds.isNotEmpty()
            }
        }
        return Unit
    }

    /** Start-up recovery: the gallery entry of a reserved photo's original, as (uri, display name), or null. */
    fun findRecoveredOriginal(folder: String, fileName: String): kotlin.Pair<String, String>? {
        // Searches the folder's "원본" directory for the file name and takes the first match.
        val found = CameraUtils.findImages(context.contentResolver, FileNames.buildPath(folder, "원본"), fileName)
            .firstOrNull() ?: return null
        // Falls back to the requested file name when the match has no display name.
        return kotlin.Pair(found.first.toString(), found.second ?: fileName)
    }

    fun refreshSiteSummaries() {
        // Replaces the whole list with a fresh repository read on the caller's thread.
        _siteSummaries.value = repository.listSiteSummaries()
    }
}
