package re

class SearchPlaceholder
