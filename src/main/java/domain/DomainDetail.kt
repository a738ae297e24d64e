package domain

class DomainDetail
