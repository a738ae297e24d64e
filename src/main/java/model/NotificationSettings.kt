package model

// Which notice dots and options the account screen shows; an absent entry leaves its view as it was.
data class NotificationSettings(
    var accountManager: Flag? = null,
    var benefits: Flag? = null,
    var feedback: Flag? = null,
    var message: Flag? = null,
    var multiparty: Flag? = null,
) {
    data class Flag(
        var enabled: Boolean = false,
        var value: Boolean = false,
    )
}
