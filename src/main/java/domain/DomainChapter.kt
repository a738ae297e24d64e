package domain

class DomainChapter
