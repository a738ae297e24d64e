package com.evbetor.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Downloads books' chapters one book at a time; screens bind to it to queue and watch downloads. */
class BookDownloadService : Service() {

    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The book being (or last) downloaded. */
    @JvmField
    @Volatile
    var currentBookId = 0

    /** 1 while downloading, 2 when done, 3 when the download failed. */
    @JvmField
    @Volatile
    var downloadState = 0

    private val binder = BookDownloadBinder(this)

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        executor.shutdownNow()
        super.onDestroy()
    }
}
