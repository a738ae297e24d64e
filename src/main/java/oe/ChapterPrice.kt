package oe

// A book's price terms: whole-book and member discounts, auto-buy.
data class ChapterPrice(
    var bookId: Int = 0,
    var bookName: String = "",
    var autoBuy: Boolean = false,
    var membership: Boolean = false,
    var status: Int = 0,
    var wholeDiscount: Int = 0,
    var point: Int = 0,
    var discount: Int = 0,
    var memberMonthPrice: Int = 0,
    var memberQuarterPrice: Int = 0,
    var memberDiscount: Int = 0,
    var adStatus: Int = 0,
)
