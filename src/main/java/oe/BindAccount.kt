package oe

class BindAccount
