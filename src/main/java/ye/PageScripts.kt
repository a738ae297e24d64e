package ye

data class PageScripts(
    var scripts: List<String> = emptyList(),
)
