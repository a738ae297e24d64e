package pe

class VipProductAll
