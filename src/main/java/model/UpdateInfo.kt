package model

class UpdateInfo
