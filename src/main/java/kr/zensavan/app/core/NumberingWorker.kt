package kr.zensavan.app.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kr.zensavan.app.App

// 백그라운드 번호 부여를 WorkManager로 처리한다.
class NumberingWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val processor = (applicationContext as App).processor
        // lock에 대한 suspend 호출이 끝날 때까지 대기.
        processor.lock.awaitRecovery()

        // Runs only after the lock call returns. The 480 000 ms wait below stays under
        // WorkManager's ten-minute limit for a single run.
        processor.enqueueAll(false)

        // 8분(480_000ms) 타임아웃으로 완료 대기.
        val completed = processor.awaitIdle(timeoutMillis = 480_000L)
        return if (completed) Result.success() else Result.retry()
    }
}
