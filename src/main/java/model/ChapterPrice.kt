package model

class ChapterPrice
