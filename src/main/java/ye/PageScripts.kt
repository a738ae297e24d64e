package ye

data class PageScripts(
    var scripts: String = "",
)
