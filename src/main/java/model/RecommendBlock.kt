package model

// A store block: its title and books, with the layout type and section it shows in.
data class RecommendBlock(
    @JvmField var title: String = "",
    var name: String = "",
    @JvmField var books: List<BookItem> = emptyList(),
    var items: List<ClassItem> = emptyList(),
    var type: Int = 0,
    var sectionId: Int = 0,
    @JvmField var elapseTime: Long = 0L,
    var extra: List<StreamerItem> = emptyList(),
    var tags: List<Any> = emptyList(),
    var banners: List<Any> = emptyList(),
    @JvmField var moreText: String = "",
    @JvmField var moreTag: String = "",
    var position: Int = 0,
    var limit: Int = 0,
    var list1: List<Any> = emptyList(),
    var list2: List<Any> = emptyList(),
    var list3: List<Any> = emptyList(),
    var desc: String = "",
    var style: Int = 0,
    var total: Int = 0,
    var image: String = "",
    var list4: List<Any> = emptyList(),
    var list5: List<Any> = emptyList(),
    var list6: List<Any> = emptyList(),
    var url: String = "",
    var list7: List<Any> = emptyList(),
    @JvmField var id: Int = 0,
    var page: Int = 0,
) {
    // A genre link in a block of genres.
    data class ClassItem(
        var classId: String = "",
        var classType: Int = 0,
        var name: String = "",
    )
}
