package model

import domain.BenefitsResult as Benefits

// The check-in result together with the check-in list it changed.
data class SignBenefits(
    var benefits: Benefits = Benefits(),
    var signList: SignList = SignList(),
)
