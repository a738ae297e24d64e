/*
 * Runs a prepared Room query against the library DAO's database and turns the cursor into a
 * result, with the kind field choosing the mapping. Kind 0 maps at most one row to a
 * ChapterEntity; every other kind collects the first column of all rows as Integers. The query is
 * released only in finalize and not in call, so the same callable can run its query again until it
 * is garbage-collected.
 */
package app.database.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import columns.CursorColumns;

import com.elritix.data.database.AppDatabase_Impl;

import dbutil.QueryRunner;

import entity.ChapterEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LibraryQueryCallable implements Callable {

    public final int kind;
    public final LibraryDao database;
    public final RoomSQLiteQuery query;

    /**
     * The kind passed here picks both the mapping in call and the branch in finalize.
     */
    public LibraryQueryCallable(LibraryDao database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
        }
    }

    @Override
    public final Object call() {
        ArrayList values;
        switch (kind) {
            case 0: {
                int autoSubscribeColumn;
                boolean favorite;
                // The final false argument is passed straight to QueryRunner.query for both kinds.
                Cursor cursor = QueryRunner.query((AppDatabase_Impl) this.database.roomDatabase, this.query, false);
                try {
                    // Column positions are looked up by name once, before any row is read, and
                    // then reused for each field.
                    int bookIdIndex = CursorColumns.columnIndex(cursor, "bookId");
                    int chapterIdIndex = CursorColumns.columnIndex(cursor, "chapterId");
                    int chapterPositionIndex = CursorColumns.columnIndex(cursor, "chapterPosition");
                    int indexPositionIndex = CursorColumns.columnIndex(cursor, "indexPosition");
                    int chapterTitleIndex = CursorColumns.columnIndex(cursor, "chapterTitle");
                    int readTimeIndex = CursorColumns.columnIndex(cursor, "readTime");
                    int favoriteIndex = CursorColumns.columnIndex(cursor, "favorite");
                    int autoSubscribeIndex = CursorColumns.columnIndex(cursor, "autoSubscribe");
                    int favTimeIndex = CursorColumns.columnIndex(cursor, "favTime");
                    int isGiveIndex = CursorColumns.columnIndex(cursor, "isGive");
                    int uidIndex = CursorColumns.columnIndex(cursor, "uid");
                    int badgeTextIndex = CursorColumns.columnIndex(cursor, "badgeText");
                    int badgeColorIndex = CursorColumns.columnIndex(cursor, "badgeColor");
                    int firstChapterIdIndex = CursorColumns.columnIndex(cursor, "firstChapterId");
                    ChapterEntity chapterEntity = null;
                    // Only the first row is mapped; an empty result returns null instead of an
                    // entity.
                    if (cursor.moveToFirst()) {
                        int bookId = cursor.getInt(bookIdIndex);
                        int chapterId = cursor.getInt(chapterIdIndex);
                        int chapterPosition = cursor.getInt(chapterPositionIndex);
                        int indexPosition = cursor.getInt(indexPositionIndex);
                        String chapterTitle = cursor.getString(chapterTitleIndex);
                        long readTime = cursor.getLong(readTimeIndex);
                        // Any nonzero value in the favorite column counts as true; autoSubscribe
                        // and favorite are read the same way.
                        if (cursor.getInt(favoriteIndex) != 0) {
                            autoSubscribeColumn = autoSubscribeIndex;
                            favorite = true;
                        } else {
                            autoSubscribeColumn = autoSubscribeIndex;
                            favorite = false;
                        }
                        boolean autoSubscribe = cursor.getInt(autoSubscribeColumn) != 0;
                        // The constructor arguments follow a fixed order, and favTime, isGive,
                        // uid, badge text and color, and firstChapterId are read inline in that
                        // order.
                        chapterEntity = new ChapterEntity(bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, cursor.getLong(favTimeIndex), cursor.getInt(isGiveIndex), cursor.getInt(uidIndex), cursor.getString(badgeTextIndex), cursor.getString(badgeColorIndex), cursor.getInt(firstChapterIdIndex));
                    }
                    return chapterEntity;
                } finally {
                    // The cursor is closed even when mapping throws, but the query itself stays
                    // open.
                    cursor.close();
                }
            }
            default:
                Cursor cursor = QueryRunner.query((AppDatabase_Impl) this.database.roomDatabase, this.query, false);
                try {
                    int count = cursor.getCount();
                    // The list is sized to the row count, for example 12 slots for 12 rows, so
                    // adding never grows it.
                    values = new ArrayList(count);
                    while (cursor.moveToNext()) {
                        // Always reads column 0 whatever its name, so this branch expects the
                        // query's first column to be an integer.
                        values.add(Integer.valueOf(cursor.getInt(0)));
                    }
                } finally {
                    cursor.close();
                }
                return values;
        }
    }
}
