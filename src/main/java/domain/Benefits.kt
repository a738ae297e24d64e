package domain

class Benefits
