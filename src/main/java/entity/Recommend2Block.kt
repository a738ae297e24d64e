package entity

class Recommend2Block
