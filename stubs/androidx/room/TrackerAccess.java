// Stand-in accessor for Room (androidx.room): reaches RoomDatabase's protected start of its
// invalidation tracker, which Room's own open delegates call when a database opens.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TrackerAccess {
    private TrackerAccess() {}

    public static void init(RoomDatabase database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }
}
