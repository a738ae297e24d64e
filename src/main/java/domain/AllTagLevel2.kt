package domain

data class AllTagLevel2(
    var name: String = "",
    var children: List<AllTagLevel3> = emptyList(),
)
