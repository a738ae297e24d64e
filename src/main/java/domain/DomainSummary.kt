package domain

class DomainSummary
