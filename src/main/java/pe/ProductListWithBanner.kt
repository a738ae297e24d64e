package pe

import com.elritix.domain.model.ActOperation
import model.OrderInfo

// The products on sale, and the banner shown above them if any.
data class ProductListWithBanner(
    var products: List<OrderInfo> = emptyList(),
    var banner: ActOperation? = null,
)
