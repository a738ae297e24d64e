package domain

class PreferItem
