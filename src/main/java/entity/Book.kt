package entity

class Book
