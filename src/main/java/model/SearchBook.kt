package model

class SearchBook
