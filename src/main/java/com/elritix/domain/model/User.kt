package com.elritix.domain.model

// The signed-in user as the account centre shows it.
data class User(
    var avatar: String = "",
    var checkedIn: Boolean = false,
    var coinCount: Int = 0,
    var expireTime: Long = 0L,
    var freeCoins: Int = 0,
    var id: Int = 0,
    var level: Int = 0,
    var name: String = "",
    var paidCoins: Int = 0,
)
