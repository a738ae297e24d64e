// Stand-in for Room's RxRoom and Room entry points, under the name the code calls them by:
// a(db, tables, callable) = RxRoom.createFlowable, b(context, name, class) = Room.databaseBuilder.
package androidx.room;

import android.content.Context;
import io.reactivex.Flowable;
import java.util.concurrent.Callable;

public final class d0_2 {
    private d0_2() {
    }

    @SuppressWarnings("deprecation")
    public static <T> Flowable<T> a(RoomDatabase database, String[] tables, Callable<T> callable) {
        return RxRoom.createFlowable(database, tables, callable);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> b(Context context, String name, Class<T> klass) {
        return Room.databaseBuilder(context, klass, name);
    }
}
