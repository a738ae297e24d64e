package entity

class SearchBook
