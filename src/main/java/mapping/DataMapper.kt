package mapping

import com.elritix.data.network.model.AuthorModel

/** Author and chapter-preview mappers of the personalized lists. */
object DataMapper {
    /** An author as the follow lists show it: the name. */
    @JvmStatic
    fun toAuthor(model: AuthorModel) = model.name

    /** One chapter preview line, as given. */
    @JvmStatic
    fun toChapterPreValue(value: String?) = value ?: ""
}
