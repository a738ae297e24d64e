package kd

import app.database.query.AppConstants
import java.io.File

/** Folders the app keeps on shared storage. */
object StoragePaths {
    /** The app's image cache folder beside "hai/cache". */
    @JvmStatic
    fun cachePath(): String = File(AppConstants.basePath, "hai/image").path
}
