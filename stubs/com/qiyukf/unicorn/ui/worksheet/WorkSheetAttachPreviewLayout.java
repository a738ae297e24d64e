// Stand-in for the Qiyu customer-service SDK's work-sheet attachment preview (a, b = its click
// handlers: no-op).
package com.qiyukf.unicorn.ui.worksheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WorkSheetAttachPreviewLayout extends FrameLayout {
    public WorkSheetAttachPreviewLayout(Context context) {
        super(context);
    }

    public static void a(WorkSheetAttachPreviewLayout layout, View view) {
    }

    public static void b(WorkSheetAttachPreviewLayout layout, int index, View view) {
    }
}
