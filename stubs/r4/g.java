// Stand-in for Room's CursorUtil, under the name the code calls it by; it hands on to the real one.
package r4;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class g {
    private g() {}

    /** CursorUtil.getColumnIndexOrThrow */
    public static int x(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
