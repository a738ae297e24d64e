/*
 * Runs one cache job as a Callable chosen by type, casting target to what that branch needs; the
 * result is a measured size, a sum of sizes, or true.
 */
package com.dalnetec.chk.app.ui.setting

import android.os.Looper
import ca.CacheFileFilter
import com.evbetor.app.util.ToastUtil
import i4.CacheFiles
import kd.StoragePaths
import app.database.query.AppConstants
import java.io.File
import java.util.concurrent.Callable

/**
 * Cache work selected by [type]: 0 measures a file, 1 runs the filter over a directory's
 * entries, 2 sums the sizes of the filtered cache entries, any other value clears the
 * caches of a [SettingActivity].
 */
class CacheCleaner(val target: Any, val type: Int) : Callable<Any> {

    override fun call(): Any {
        when (type) {
            0 -> return ToastUtil.fileSize(target as File)
            1 -> {
                val file = target as File
                file.list(CacheFileFilter(3))

                return true
            }
            2 -> {
                val directory = target as File
                // Each entry the filter accepts is measured and the sizes are added; the !! makes
                // a null listing, such as when target is not a directory, throw.
                val childSizes = directory.listFiles(CacheFileFilter(2) as java.io.FileFilter)!!.map { ToastUtil.fileSize(it!!) }

                return childSizes.sum()
            }
            else -> {
                val activity = target as SettingActivity
                val glide = com.bumptech.glide.b_2.a(activity)
                // The default branch must run off the main thread: on the main looper it throws
                // before any cache is cleared.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
                glide.clearDiskCache()

                val cacheDir = File(StoragePaths.cachePath())
                // The cache directory is only handed on when it exists.
                if (cacheDir.exists()) {
                    com.google.firebase.b_2.i(cacheDir)
                }

                val baiduKeyguardDir = File(AppConstants.basePath, "hai/cache")
                // The directory is created first so that it exists before it is cleared.
                if (!baiduKeyguardDir.exists()) {
                    baiduKeyguardDir.mkdirs()
                }
                CacheFiles.clear(baiduKeyguardDir)
                return true
            }
        }
    }
}
