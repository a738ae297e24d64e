package entity

class BenefitTask
