package entity

// A bookshelf entry from the cloud: a book or a folder of books.
interface ShelfItem
