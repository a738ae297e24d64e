package model

class RankingBook
