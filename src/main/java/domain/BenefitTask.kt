package domain

class BenefitTask
