package yd

class DownloadInfo
