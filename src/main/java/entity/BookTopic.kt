package entity

class BookTopic
