package com.dalnetec.chk.app.ui.gift

/** Told by RewardDialog when a gift has been sent, with the sent gift's picture. */
interface RewardListener {
    fun onRewardSelected(image: Int)
}
