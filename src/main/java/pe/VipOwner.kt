package pe

class VipOwner
