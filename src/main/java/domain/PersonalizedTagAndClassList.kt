package domain

// The tags and classes the reader can pick from.
data class PersonalizedTagAndClassList(
    var tags: String = "",
    var classes: List<PersonalizedClass> = emptyList(),
    var excludedTags: String = "",
)
