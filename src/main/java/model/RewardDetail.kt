package model

class RewardDetail
