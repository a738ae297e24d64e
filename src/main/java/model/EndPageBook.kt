package model

/** The book the end page recommends: the end page names its ChoiceBook so. */
typealias EndPageBook = ChoiceBook
