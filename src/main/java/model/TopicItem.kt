package model

class TopicItem
