package pe

data class ProductListWithBanner(
    var list: List<Any> = emptyList(),
    var cover: Any? = null,
)
