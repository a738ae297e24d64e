package pe

class AudioChapter
