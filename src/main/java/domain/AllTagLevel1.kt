package domain

data class AllTagLevel1(
    var name: String = "",
    var children: List<AllTagLevel2> = emptyList(),
)
