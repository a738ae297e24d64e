package domain

class BenefitsResult
