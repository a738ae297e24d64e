package pe

class RankingCategory
