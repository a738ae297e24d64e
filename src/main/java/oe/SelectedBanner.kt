package oe

class SelectedBanner
