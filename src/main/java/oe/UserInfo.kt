package oe

class UserInfo
