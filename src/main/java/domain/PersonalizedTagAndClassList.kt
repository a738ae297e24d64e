package domain

// The tags and classes the reader can pick from.
data class PersonalizedTagAndClassList(
    var tags: List<String> = emptyList(),
    var classes: List<PersonalizedClass> = emptyList(),
    var excludedTags: List<String> = emptyList(),
)
