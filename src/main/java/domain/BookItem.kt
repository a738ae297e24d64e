package domain

class BookItem
