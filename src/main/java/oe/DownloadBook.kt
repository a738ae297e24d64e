package oe

class DownloadBook
