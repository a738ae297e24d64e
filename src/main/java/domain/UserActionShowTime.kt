package domain

class UserActionShowTime
