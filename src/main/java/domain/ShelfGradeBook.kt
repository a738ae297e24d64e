package domain

import com.elritix.domain.model.Image

// A book suggested for the shelf by grade.
data class ShelfGradeBook(
    var id: Int = 0,
    var name: String = "",
    var grade: String = "",
    var cover: Image? = null,
    var intro: String = "",
    var category: String = "",
    var wordCount: Int = 0,
)
