package model

class EndPageBook
