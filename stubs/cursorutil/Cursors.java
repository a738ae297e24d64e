// Stand-in for Room's CursorUtil.getColumnIndexOrThrow, under the name the code calls it by.
package cursorutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class Cursors {
    private Cursors() {
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
