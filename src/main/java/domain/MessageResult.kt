package domain

class MessageResult
