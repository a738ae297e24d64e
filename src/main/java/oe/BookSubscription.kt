package oe

class BookSubscription
