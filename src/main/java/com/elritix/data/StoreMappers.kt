package com.elritix.data

import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import mapper.toBook
import mapper.toRecommendBlock
import model.BookItem
import model.NavigationItem
import model.RecommendBlock
import model.StoreData

/** The store page's recommendation blocks, in the server's order. */
internal object NewTypeStoreRecommendMapper : (List<StoreRecommendModel>) -> List<RecommendBlock> {
    override fun invoke(list: List<StoreRecommendModel>): List<RecommendBlock> = list.map { it.toRecommendBlock() }
}

/**
 * The store page's banners in their position order: picture, link and title; a banner of a book
 * opens as a BOOK with the book's id, any other as a SCHEME link.
 */
internal object StoreBannerMapper : (List<BannerModel>) -> List<StoreData> {
    override fun invoke(list: List<BannerModel>): List<StoreData> = list.sortedBy { it.position }.map {
        StoreData(image = it.image?.let { image -> image.url.ifEmpty { image.vert } } ?: "", link = it.url, title = it.title,
            type = if (it.bookId > 0) "BOOK" else "SCHEME", value = it.bookId.toString())
    }
}

/** The navigation entries of the store page of [type], in their sort order. */
internal class StoreNavigationMapper(private val type: Int) : (List<StoreNavigationModel>) -> List<NavigationItem> {
    override fun invoke(list: List<StoreNavigationModel>): List<NavigationItem> = list.sortedBy { it.sort }.map {
        NavigationItem(actionUri = it.url, icon = it.icon, link = it.url, name = it.name, section = type)
    }
}

/** The books of a store's "more" page. */
internal object StoreMoreRecommendMapper : (List<BookModel>) -> List<BookItem> {
    override fun invoke(list: List<BookModel>): List<BookItem> = list.map { it.toBook() }
}
