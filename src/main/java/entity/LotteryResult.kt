package entity

class LotteryResult
