package pe

class SubscribeResult
