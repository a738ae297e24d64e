package re

// The search box placeholders; handed to the search screen as is, no caller reads its members yet.
class SearchPlaceholder
