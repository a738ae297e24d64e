package model

// The latest app version and what it brings.
data class VersionInfo(
    @JvmField var features: String = "",
    @JvmField var versionName: String = "",
    @JvmField var versionCode: Int = 0,
)
