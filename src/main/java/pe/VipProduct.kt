package pe

class VipProduct
