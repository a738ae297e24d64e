package vd

/** A stored item entry (what it shows and where it points), as c_2.toDomainItem reads it. */
data class ItemEntity(
    var id: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var description: String = "",
    var image: String = "",
    var actionType: String = "",
    var actionValue: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
)
