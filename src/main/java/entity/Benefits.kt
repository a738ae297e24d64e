package entity

class Benefits
