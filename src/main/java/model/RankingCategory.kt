package model

class RankingCategory
