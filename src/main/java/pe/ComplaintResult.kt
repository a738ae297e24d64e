package pe

class ComplaintResult
