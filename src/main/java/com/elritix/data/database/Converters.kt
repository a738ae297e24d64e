package com.elritix.data.database

import androidx.room.TypeConverter

/** Column forms of the list fields (book tags): the items joined with commas. */
class Converters {
    @TypeConverter
    fun fromList(items: List<String>): String = items.joinToString(",")

    @TypeConverter
    fun toList(text: String): List<String> = if (text.isEmpty()) emptyList() else text.split(",")
}
