package app.audio

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.fm.AudioChapterDetailFM

/**
 * Result of a chapter unlock operation.
 *
 * @property success whether the unlock succeeded
 * @property code result code
 * @property desc result description
 * @property content chapter detail
 * @property hint unlock hint, if present
 * @property actualUnlock whether the chapter was actually unlocked
 * @property unlockPrice chapter unlock price
 * @property balance balance, if present
 */
data class AudioChapterUnlockFM(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetailFM,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?,
)
