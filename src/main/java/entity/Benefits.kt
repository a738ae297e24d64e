package entity

import model.SignInfo
import pe.BenefitTask

// The welfare screen's content: the check-in week and the task lists.
data class Benefits(
    var signInfo: SignInfo = SignInfo(),
    var tasks: Tasks = Tasks(),
) {
    data class Tasks(
        var commonTasks: List<BenefitTask> = emptyList(),
        var emailTasks: List<BenefitTask> = emptyList(),
    )
}
