package model

class ActCenterPage
