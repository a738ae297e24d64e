// Stand-in for Room's CursorUtil.getColumnIndexOrThrow, under the name the code calls it by.
package db;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class CursorHelper {
    private CursorHelper() {
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
