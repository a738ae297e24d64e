package model

data class SignBenefits(
    var benefits: String = "",
    var signList: String = "",
)
