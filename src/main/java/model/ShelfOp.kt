package model

class ShelfOp
