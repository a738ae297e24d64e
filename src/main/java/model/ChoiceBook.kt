package model

data class ChoiceBook(
    var badge: String = "",
    var bookName: String = "",
    var contents: String = "",
    var count: Int = 0,
    var cover: String = "",
    var height: Int = 0,
    var intro: String = "",
    var name: String = "",
    var readNum: Int = 0,
    var recommendText: String = "",
    var subclassName: String = "",
    var total: Int = 0,
    var width: Int = 0,
)
