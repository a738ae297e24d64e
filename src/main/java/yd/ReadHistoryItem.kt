package yd

class ReadHistoryItem
