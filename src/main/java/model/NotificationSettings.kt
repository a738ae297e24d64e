package model

data class NotificationSettings(
    var accountManager: String = "",
    var benefits: String = "",
    var feedback: String = "",
    var message: String = "",
    var multiparty: String = "",
)
