package model

class UserBadge
