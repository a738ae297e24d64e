/*
 * For an unlocked chapter, parses the chapter content as JSON audio details and stores the
 * resulting AudioInfo on the chapter detail in place, then returns the same ChapterUnlock.
 */
package com.elritix.data.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.elritix.data.audio.network.model.AudioDetailModel
import me.AudioInfo
import me.AudioUrl
import me.ChapterUnlock

internal object ChapterUnlockAudioInfoParser : Function1<ChapterUnlock, ChapterUnlock> {
    // parse the audio info from the content of an unlocked chapter
    override fun invoke(it: ChapterUnlock): ChapterUnlock {
        // Locked chapters pass through with audioInfo left as it was.
        if (it.unlocked) {
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<AudioDetailModel> = moshi.adapter(AudioDetailModel::class.java)
            val chapterDetail = it.chapterDetail
            // A JSON null literal gives null here, while malformed content makes fromJson throw.
            val audioDetailModel: AudioDetailModel? =
                adapter.fromJson(chapterDetail.content)

            chapterDetail.audioInfo = if (audioDetailModel != null) {
                // A missing url yields an AudioInfo with a null AudioUrl, not a null AudioInfo.
                val audioUrl = audioDetailModel.audioUrl?.let { url -> AudioUrl(url.url) }
                AudioInfo(audioUrl, audioDetailModel.duration, audioDetailModel.size)
            } else {
                null
            }
        }
        return it
    }
}
