package com.dalnetec.chk.app.ui.gift

/**
 * A screen that plays the gift-sent effect: the book detail screen names it
 * showReadBookSuccessEffect, the top-fans list showGiftSuccess; each overrides its own.
 */
interface GiftSuccessListener : RewardListener {
    fun showReadBookSuccessEffect(imgResId: Int) {}

    fun showGiftSuccess(resId: Int) {}

    override fun onRewardSelected(image: Int) {
        showReadBookSuccessEffect(image)
        showGiftSuccess(image)
    }
}
