package model

class BenefitTask
