package pe

class SubscribeInfo
