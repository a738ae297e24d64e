package re

class SearchBook
