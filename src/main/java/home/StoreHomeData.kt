package home

import model.NavigationItem
import model.RecommendBlock
import model.StoreData

/** One store page: its banners, navigation entries and recommend blocks, in that order on screen. */
class StoreHomeData(
    val banner: List<StoreData>,
    val navigator: List<NavigationItem>,
    val recommendBlocks: List<RecommendBlock>,
)
