package model

class StoreData
