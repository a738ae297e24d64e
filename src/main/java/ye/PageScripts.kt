package ye

// Scripts to run in a web page.
data class PageScripts(
    var scripts: List<String> = emptyList(),
)
