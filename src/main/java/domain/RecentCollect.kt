package domain

class RecentCollect
