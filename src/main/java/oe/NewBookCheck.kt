package oe

// A new app version check result.
data class NewBookCheck(
    var createdAt: Long = 0L,
    var currentVersion: String = "",
    var downloadUrl: String = "",
    var required: Boolean = false,
    var releaseNotesUrl: String = "",
    var size: Long = 0L,
    var version: String = "",
)
