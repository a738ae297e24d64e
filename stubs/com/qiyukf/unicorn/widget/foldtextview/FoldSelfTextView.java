// Stand-in for the Qiyu customer-service SDK's folding text view (b = its click handler: no-op).
package com.qiyukf.unicorn.widget.foldtextview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class FoldSelfTextView extends TextView {
    public FoldSelfTextView(Context context) {
        super(context);
    }

    public static void b(FoldSelfTextView textView, View view) {
    }
}
