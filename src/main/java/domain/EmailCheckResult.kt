package domain

data class EmailCheckResult(
    var exists: Boolean = false,
)
