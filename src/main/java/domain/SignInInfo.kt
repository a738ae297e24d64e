package domain

class SignInInfo
