package model

class OrderInfo
