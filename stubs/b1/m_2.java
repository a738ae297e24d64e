// Stand-in for AndroidX RecyclerView's DividerItemDecoration, under the name the code calls it by;
// it is the real one.
package b1;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

public class m_2 extends DividerItemDecoration {
    public m_2(Context context, int orientation) {
        super(context, orientation);
    }
}
