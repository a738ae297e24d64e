package domain

import model.SplashAdInfo

// The start-up picture: what it opens (type BOOK with bookId, or LINK with content), how long it
// shows and when it is valid. The splash screen's consumer reads it as its SplashAdInfo.
class Splash(
    var type: String = "",
    var bookId: Int = 0,
    var duration: Int = 0,
    image: String = "",
    var description: String = "",
    startTime: Long = 0L,
    endTime: Long = 0L,
    var content: String = "",
) : SplashAdInfo(image, startTime, endTime)
