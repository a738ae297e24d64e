package oe

class ChapterDetail
