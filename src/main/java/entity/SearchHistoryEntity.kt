package entity

/** A searched keyword (table `search_keyword_history` of the search database). */
class SearchHistoryEntity {
    var id: Long = 0
    var keyword: String = ""
}
