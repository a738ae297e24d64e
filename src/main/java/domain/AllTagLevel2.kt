package domain

// A second-level tag group.
data class AllTagLevel2(
    var name: String = "",
    var children: List<AllTagLevel3> = emptyList(),
)
