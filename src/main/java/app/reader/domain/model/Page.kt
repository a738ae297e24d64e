package app.reader.domain.model

class Page
