/*
 * Maps one shelf entry to JSON with snake_case keys; name keeps its own key.
 */
package sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class, so no reflection is needed, and the defaults fill in
 * keys the JSON lacks.
 */
@JsonClass(generateAdapter = true)
data class RequestBookShelfListModel(
    @Json(name = "book_id") val bookId: Int = 0,
    val name: String = "",
    @Json(name = "folder_name") val folderName: String = "",
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "shelf_type") val shelfType: Int = 0,
    @Json(name = "top_flag") val topFlag: Int = 0,
    @Json(name = "read_chapter_id") val readChapterId: Int = 0,
    @Json(name = "read_progress") val readProgress: Float = 0f,
    @Json(name = "update_time") val updateTime: Long = 0L
)
