package domain

class DomainRecord
