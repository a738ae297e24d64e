package model

import pe.MessageResult

// The end of a purchase, holding the server's answer once it came.
data class PurchaseCompleteInfo(
    var resultHolder: ResultHolder = ResultHolder(),
) {
    class ResultHolder(private var result: MessageResult? = null) {
        fun getResult(): MessageResult? = result
    }
}
