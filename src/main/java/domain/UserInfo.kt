package domain

data class UserInfo(
    var checkedIn: Boolean = false,
)
