package pe

class GenreBook
