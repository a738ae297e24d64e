package me

class ChapterAudioInfo
