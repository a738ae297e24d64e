package domain

class Book
