package pe

class OrderInfo
