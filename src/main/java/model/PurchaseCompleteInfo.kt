package model

data class PurchaseCompleteInfo(
    var resultHolder: String = "",
)
