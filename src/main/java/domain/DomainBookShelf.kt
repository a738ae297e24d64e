package domain

class DomainBookShelf
