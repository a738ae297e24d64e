package model

import com.elritix.domain.model.Image

// A book on a ranking list.
data class RankingBook(
    var id: Long = 0L,
    var name: String = "",
    var status: Int = 0,
    var intro: String = "",
    var cover: Image? = null,
    var category: String = "",
) {
    // The ranking list reads these under letter names.
    val a get() = id
    val c get() = name
    val e get() = status
    val f get() = intro
    val h get() = cover
    val i get() = category
}
