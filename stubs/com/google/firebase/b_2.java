// Stand-in for the view-binding helper androidx.viewbinding.ViewBindings (findChildViewById) and a
// recursive file delete, under the obfuscated name the code calls them by.
package com.google.firebase;

import android.view.View;
import java.io.File;

public final class b_2 {
    private b_2() {}

    /** ViewBindings.findChildViewById(rootView, id): the first descendant with that id. */
    public static <T extends View> T j(int id, View rootView) {
        return ViewFinder.findChildById(id, rootView);
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean i(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
