package repository

/** The bookmark, boutique and issue-report repository (BookmarkDataRepository); its calls are typed there. */
interface BookmarkRepository
