package androidx.work;

import android.widget.TextView;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.List;

import model.RecommendBlock;

/**
 * Two helpers that the shrinker folded together under this name: the text changes of a text
 * field (RxBinding), and the rank offset of a store block.
 */
public final class z_2 {
    private z_2() {
    }

    /** The text of view now and after each change (RxTextView.textChanges). */
    public static InitialValueObservable<CharSequence> l(TextView view) {
        return RxTextView.textChanges(view);
    }

    /** How many books the blocks before index hold, so that ranks run on across blocks. */
    public static int h(int index, List<RecommendBlock> blocks) {
        int count = 0;
        for (int i = 0; i < index && i < blocks.size(); i++) {
            count += blocks.get(i).books.size();
        }
        return count;
    }
}
