package request

/** What an `app.reading.ReadingSource` loads a reading state for; its callers read no members. */
class ReadingContext
