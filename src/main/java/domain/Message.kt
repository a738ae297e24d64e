package domain

class Message
