package domain

import model.SignInfo
import pe.BenefitTask

// The welfare screen's content: the check-in week, daily tasks and one-time tasks.
data class BenefitsResult(
    var signInfo: SignInfo = SignInfo(),
    var tasks: Tasks = Tasks(),
) {
    data class Tasks(
        var dailyTasks: List<BenefitTask> = emptyList(),
        var oneTimeTasks: List<BenefitTask> = emptyList(),
    )
}
