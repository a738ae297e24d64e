package payment

import model.SubscribeInfo

/**
 * The answer to a chapter price request: the price to show in the subscribe dialog, or the error.
 */
sealed class ChapterPriceResult {

    data class Success(val info: SubscribeInfo) : ChapterPriceResult()

    data class Error(val code: Int, val message: String) : ChapterPriceResult()
}
