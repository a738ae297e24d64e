package state

/** The reading state that an `app.reading.ReadingSource` supplies; its callers read no members. */
class ReadingState
