package entity

class RecommendBlock
