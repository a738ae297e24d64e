package domain

// Whether an email address is already registered.
data class EmailCheckResult(
    var exists: Boolean = false,
)
