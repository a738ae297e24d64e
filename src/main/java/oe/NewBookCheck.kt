package oe

// A new app version check result.
data class NewBookCheck(
    var createdAt: Long = 0L,
    var currentVersion: String = "",
    var downloadUrl: String = "",
    var required: String = "",
    var releaseNotesUrl: String = "",
    var size: String = "",
    var version: String = "",
)
