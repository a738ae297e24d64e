package model

class HistoryPage
