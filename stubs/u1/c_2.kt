// androidx.sqlite's SupportSQLiteOpenHelper under the obfuscated name the code uses.
package u1

typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
