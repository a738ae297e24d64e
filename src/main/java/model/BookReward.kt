package model

class BookReward
