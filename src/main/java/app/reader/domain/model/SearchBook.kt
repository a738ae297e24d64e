package app.reader.domain.model

class SearchBook
