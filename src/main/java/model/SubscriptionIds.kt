package model

class SubscriptionIds
