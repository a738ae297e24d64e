/*
 * Every field has a default, so a parser can fill only the fields a response holds. @JvmField
 * makes each field a plain public Java field instead of a getter and setter.
 */
package se

import com.elritix.domain.model.Image

// A book in a genre, tag or search result list.
data class BookSummary(
    @JvmField var id: Int = 0,
    @JvmField var sectionId: Int = 0,
    @JvmField var title: String = "",
    @JvmField var authorName: String = "",
    @JvmField var wordCount: Int = 0,
    @JvmField var chapterCount: Int = 0,
    @JvmField var intro: String = "",
    @JvmField var category: String = "",
    @JvmField var subcategory: String = "",
    @JvmField var status: Int = 0,
    @JvmField var updateTime: Long = 0L,
    @JvmField var label: String = "",
    @JvmField var cover: Image? = null,
    @JvmField var score: Float = 0f,
    @JvmField var readCount: Int = 0,
    @JvmField var commentCount: Int = 0,
    @JvmField var voteCount: Int = 0,
    @JvmField var rank: Int = 0,
    @JvmField var description: String = "",
    @JvmField var keyword: String = "",
) {
    // The genre list reads these under other names.
    val lable get() = category
    /**
     * Each alias reads its field on every call, so it follows later writes. briefness returns
     * intro, and fanli returns the Int status.
     */
    val briefness get() = intro
    val tieleText get() = title
    val fanli get() = status
    val bookPic get() = cover
}
