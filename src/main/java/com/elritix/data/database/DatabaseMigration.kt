package com.elritix.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the main database's migration chain (5 to 33); kind numbers the step. The schemas
 * of the versions before 33 are not part of this build, so no step has statements to run: a
 * database of this build is always created at 33, and the chain only has to be unbroken.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
