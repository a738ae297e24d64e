package oe

class SelectedItem
