// androidx.sqlite's open-helper callback under the obfuscated name the code uses in androidx.room.
package androidx.room

typealias x_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
