package oe

class RecentCollect
