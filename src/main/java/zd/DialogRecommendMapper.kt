package zd

import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.domain.model.DialogRecommend
import mapper.toBook
import mapper.toBookSubscription
import mapper.toChapterDetail
import mapper.toRecentCollect
import model.BannerItem
import model.RecommendBlock
import oe.SelectedBanner
import oe.SelectedItem
import pe.MessageResult

/** Mappers for the success dialogs, the boutique page, chapter unlocks and subscriptions. */
object DialogRecommendMapper {
    /** The dialog's text, its banner when it has a picture, and its books when it has any. */
    @JvmStatic
    fun toDialogRecommend(model: DialogRecommendModel) = DialogRecommend(
        result = MessageResult(0, model.content),
        banner = model.image?.let { BannerItem(it.url, model.title, model.url, it.url) },
        recommends = if (model.books.isEmpty()) null
        else RecommendBlock(title = model.title, name = model.title, books = model.books.map { it.toBook() }, id = model.id),
    )

    @JvmStatic
    fun toSelectedItem(model: SelectedRecommendModel) = SelectedItem().apply {
        id = model.id
        type = model.type
        title = model.title
        desc = model.desc
        books = model.books.map { it.toBook() }
    }

    @JvmStatic
    fun toSelectedBanner(model: SelectedModel) = SelectedBanner()

    /** The unlocked chapter with the price the server charged. */
    @JvmStatic
    fun toChapterDetail(model: ChapterDetailNewModel) = model.detail.toChapterDetail().apply { price = model.price }

    @JvmStatic
    fun toSimilarUnread(model: RecentCollectModel) = model.toRecentCollect()

    @JvmStatic
    fun toSubscriptionChapterIds(model: BookSubscriptionModel) = model.toBookSubscription()
}
