package domain

// A top-level tag group.
data class AllTagLevel1(
    var name: String = "",
    var children: List<AllTagLevel2> = emptyList(),
)
