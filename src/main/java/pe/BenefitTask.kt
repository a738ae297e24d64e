package pe

// A welfare task: its text, state and progress, and what its button does.
data class BenefitTask(
    var actionText: String = "",
    var caption: String = "",
    var progress: Int = 0,
    var status: String = "",
    var title: String = "",
    var total: Int = 0,
    var unit: String = "",
    var id: Int = 0,
    var actionType: String = "",
    var link: String = "",
    var action: String = "",
    var shareType: Int = 0,
)
