package ye

data class AdConfigItem(
    var page: Int = 0,
)
