package oe

class SearchResult
