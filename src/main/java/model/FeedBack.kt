package model

class FeedBack
