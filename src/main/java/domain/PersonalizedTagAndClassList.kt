package domain

data class PersonalizedTagAndClassList(
    var tags: String = "",
    var classes: List<PersonalizedClass> = emptyList(),
    var excludedTags: String = "",
)
