package model

class FeedBackDetail
