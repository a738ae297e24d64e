package pe

data class BenefitTask(
    var actionText: String = "",
    var caption: String = "",
    var progress: Int = 0,
    var status: Int = 0,
    var title: String = "",
    var total: Int = 0,
    var unit: Int = 0,
)
