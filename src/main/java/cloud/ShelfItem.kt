package cloud

import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** An entry of the cloud bookshelf: a book, or a folder (the one with "books") holding books. */
interface ShelfItem {

    /** Reads and writes shelf items; register it on the Moshi that parses cloud shelves. */
    class Adapter(moshi: Moshi) : JsonAdapter<ShelfItem>() {
        private val books = moshi.adapter(CloudBookShelfModel::class.java)
        private val folders = moshi.adapter(CloudBookShelfFolderModel::class.java)

        override fun fromJson(reader: JsonReader): ShelfItem? {
            val value = reader.readJsonValue() as? Map<*, *> ?: return null
            return if (value.containsKey("books")) folders.fromJsonValue(value) else books.fromJsonValue(value)
        }

        override fun toJson(writer: JsonWriter, value: ShelfItem?) {
            when (value) {
                is CloudBookShelfFolderModel -> folders.toJson(writer, value)
                is CloudBookShelfModel -> books.toJson(writer, value)
                else -> writer.nullValue()
            }
        }
    }

    companion object {
        /** Adds the adapter to a Moshi builder. */
        fun register(builder: Moshi.Builder): Moshi.Builder = builder.add { type, _, moshi ->
            if (type == ShelfItem::class.java) Adapter(moshi) else null
        }
    }
}
