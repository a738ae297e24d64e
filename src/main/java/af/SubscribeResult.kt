/*
 * Subscription results reuse the chapter price result types under other names.
 */
package af

import payment.ChapterPriceResult

typealias SubscribeResult = ChapterPriceResult

typealias SubscribeSuccess = ChapterPriceResult.Success

typealias SubscribeError = ChapterPriceResult.Error
