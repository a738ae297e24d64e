package model

class PremiumItem
