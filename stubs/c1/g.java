// Stand-in for emoji2's EmojiTextViewHelper (emoji2 is not served), under the name the code builds
// it by: it only keeps the TextView it helps.
package c1;

import android.widget.TextView;

public final class g {
    public final TextView a;

    public g(TextView textView) {
        this.a = textView;
    }
}
