package oe

// A book's price terms: whole-book and member discounts, auto-buy.
data class ChapterPrice(
    var bookId: Int = 0,
    var bookName: String = "",
    var autoBuy: String = "",
    var membership: String = "",
    var status: Int = 0,
    var wholeDiscount: String = "",
    var point: String = "",
    var discount: String = "",
    var memberMonthPrice: Int = 0,
    var memberQuarterPrice: Int = 0,
    var memberDiscount: String = "",
    var adStatus: String = "",
)
