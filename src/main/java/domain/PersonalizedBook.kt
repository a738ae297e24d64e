package domain

import com.elritix.domain.model.Image

// A book picked for the reader's preferences.
data class PersonalizedBook(
    var id: Int = 0,
    var name: String = "",
    var cover: Image? = null,
    var chapterPre: ChapterPreSet? = null,
    var author: String = "",
    var status: Int = 0,
    var lastChapter: String = "",
    var updateTime: Long = 0L,
    var tagline: String = "",
    var labels: List<String> = emptyList(),
    var wordCount: Int = 0,
    var chapterCount: Int = 0,
)
