// Stand-in for Room's Migration, under the name the code calls it by: the real one, with its start
// and end versions also under the letters a and b.
package s1;

import androidx.room.migration.Migration;

public abstract class a_2 extends Migration {
    public final int a;
    public final int b;

    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.a = startVersion;
        this.b = endVersion;
    }
}
