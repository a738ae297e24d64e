package com.elritix.data

import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import mapper.toBook
import mapper.toRecommendBlock
import model.BookItem
import model.RecommendBlock

/** The store page's recommendation blocks, in the server's order. */
internal object NewTypeStoreRecommendMapper : (List<StoreRecommendModel>) -> List<RecommendBlock> {
    override fun invoke(list: List<StoreRecommendModel>): List<RecommendBlock> = list.map { it.toRecommendBlock() }
}

/** The store page's banners, ordered by their position. */
internal object StoreBannerMapper : (List<BannerModel>) -> List<BannerModel> {
    override fun invoke(list: List<BannerModel>): List<BannerModel> = list.sortedBy { it.position }
}

/** The store page's navigation entries of [type], ordered by their sort value. */
internal class StoreNavigationMapper(private val type: Int) : (List<StoreNavigationModel>) -> List<StoreNavigationModel> {
    override fun invoke(list: List<StoreNavigationModel>): List<StoreNavigationModel> = list.sortedBy { it.sort }
}

/** The books of a store's "more" page. */
internal object StoreMoreRecommendMapper : (List<BookModel>) -> List<BookItem> {
    override fun invoke(list: List<BookModel>): List<BookItem> = list.map { it.toBook() }
}
