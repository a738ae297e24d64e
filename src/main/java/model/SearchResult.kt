package model

class SearchResult
