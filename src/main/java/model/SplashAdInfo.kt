package model

// The picture the splash screen shows and the time span it is valid in.
open class SplashAdInfo(
    @JvmField var image: String = "",
    @JvmField var startTime: Long = 0L,
    @JvmField var endTime: Long = 0L,
)
