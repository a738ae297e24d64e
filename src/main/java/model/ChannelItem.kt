package model

class ChannelItem
