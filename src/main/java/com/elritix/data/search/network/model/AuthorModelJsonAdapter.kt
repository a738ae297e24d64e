/*
 * Reads and writes AuthorModel as JSON for Moshi. fromJson matches each key against a fixed
 * options table, reads values through a string adapter and an int adapter, and records in a bit
 * mask which fields arrived. If all five arrived it calls the primary constructor; otherwise it
 * calls Kotlin's synthetic defaults constructor so missing fields get their declared defaults.
 * toJson writes the same five keys in the same order.
 */
package com.elritix.data.search.network.model

import bd.d_2
import com.google.android.gms.internal.measurement.v5_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AuthorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorModel>() {
    /**
     * The index of each name is the branch number in fromJson's when: 0 is author_avatar through 4
     * is author_home_link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_avatar", "author_name", "user_id", "fans_number", "author_home_link",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorAvatar")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")
    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, it is
     * only looked up twice.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null
    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int? = v5_2.i(reader, "reader", 0)
        var fansNumber: Int? = userId
        var authorHomeLink: String? = null
        // Starts with all bits set; reading a field clears its bit, bit 0 for author_avatar up to
        // bit 4 for author_home_link.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorAvatar = stringAdapter.fromJson(reader) 
                    // An explicit JSON null throws the exception d_2.j builds from both names
                    // instead of falling back to the default.
                    if (authorAvatar == null) throw d_2.j("authorAvatar", "author_avatar", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader) 
                    if (authorName == null) throw d_2.j("authorName", "author_name", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) 
                    if (userId == null) throw d_2.j("userId", "user_id", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader) 
                    if (fansNumber == null) throw d_2.j("fansNumber", "fans_number", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader) 
                    if (authorHomeLink == null) throw d_2.j("authorHomeLink", "author_home_link", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with its low five bits cleared, meaning every key was read; a payload
        // without fans_number leaves bit 3 set, giving 0xFFFFFFE8, and takes the else branch.
        return if (mask == 0xFFFFFFE0.toInt()) {
            AuthorModel(
                authorAvatar = authorAvatar!!,
                authorName = authorName!!,
                userId = userId!!,
                fansNumber = fansNumber!!,
                authorHomeLink = authorHomeLink!!
            )
        } else {
            // Looked up once and cached; the extra int and the trailing d_2.c parameter match the
            // defaults constructor Kotlin generates, where set mask bits select default values.
            val localConstructor = constructorRef ?: AuthorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, d_2.c)!!.also { constructorRef = it }
            // Fields that were never read are still null here; the mask makes the constructor use
            // their defaults, so those nulls never reach the model.
            localConstructor.newInstance(
                authorAvatar,
                authorName,
                userId,
                fansNumber,
                authorHomeLink,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value_.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("user_id")
        v5_2.r(value_.userId, intAdapter, writer, "fans_number")
        v5_2.r(value_.fansNumber, intAdapter, writer, "author_home_link")
        stringAdapter.toJson(writer, value_.authorHomeLink)
        writer.endObject()
    }

    override fun toString(): String = v5_2.z(33, "GeneratedJsonAdapter(AuthorModel)", "toString(...)")
}
