package xd

class ShelfItem
