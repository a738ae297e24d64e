package model

class SignList
