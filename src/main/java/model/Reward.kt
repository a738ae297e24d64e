package model

class Reward
