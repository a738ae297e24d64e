package entity

class LibraryItem
