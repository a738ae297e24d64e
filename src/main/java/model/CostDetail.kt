package model

class CostDetail
