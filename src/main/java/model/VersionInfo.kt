package model

data class VersionInfo(
    var features: String = "",
    var versionCode: String = "",
    var versionName: String = "",
)
