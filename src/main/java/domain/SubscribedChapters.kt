package domain

class SubscribedChapters
