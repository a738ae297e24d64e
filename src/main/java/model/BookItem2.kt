package model

class BookItem2
