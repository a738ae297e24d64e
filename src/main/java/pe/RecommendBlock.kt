package pe

class RecommendBlock
