package oe

class WelfareInfo
