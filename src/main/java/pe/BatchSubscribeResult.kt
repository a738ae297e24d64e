package pe

class BatchSubscribeResult
