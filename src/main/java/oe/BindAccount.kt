package oe

// The sign-in accounts (sns: google, facebook, apple, ...) bound to the user.
data class BindAccount(
    var binds: List<Bind> = emptyList(),
) {
    data class Bind(
        var sns: String = "",
        var name: String = "",
        var isBound: Boolean = true,
    )
}
