package model

class JsonConfig
