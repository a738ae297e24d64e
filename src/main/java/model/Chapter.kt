package model

class Chapter
