package model

/** The latest app version as the settings screen receives it; one type with [VersionInfo]. */
typealias UpdateInfo = VersionInfo
