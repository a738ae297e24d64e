package entity

class AdsState
