package domain

// The quick-action entries by key.
data class ActQuickMap(
    var map: LinkedHashMap<String, ActQuick> = LinkedHashMap(),
)
