package entity

class ShelfItem
