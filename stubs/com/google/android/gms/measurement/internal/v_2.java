// Stand-in for library helpers merged under one obfuscated measurement name, under the name the
// code calls them by: kind 12 reads a stream as UTF-8 text (Crashlytics' settings reader); the
// two-argument form is Glide's request-manager tree node of a fragment manager (its owner is the
// map from lifecycle to request manager).
package com.google.android.gms.measurement.internal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class v_2 implements RequestManagerTreeNode {
    public final int kind;
    public final Object owner;
    public final Object fragmentManager;

    public v_2(int kind) {
        this.kind = kind;
        this.owner = null;
        this.fragmentManager = null;
    }

    public v_2(Object owner, Object fragmentManager) {
        this.kind = 0;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    /** The whole stream as UTF-8 text. */
    public String g(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The request managers of all child fragments, at any depth. */
    @Override
    public Set<RequestManager> getDescendants() {
        Set<RequestManager> result = new HashSet<>();
        if (owner instanceof Map && fragmentManager instanceof FragmentManager) {
            collect((Map<?, ?>) owner, (FragmentManager) fragmentManager, result);
        }
        return result;
    }

    private static void collect(Map<?, ?> managers, FragmentManager manager, Set<RequestManager> result) {
        for (Fragment child : manager.getFragments()) {
            collect(managers, child.getChildFragmentManager(), result);
            Object fromChild = managers.get(child.getLifecycle());
            if (fromChild instanceof RequestManager) result.add((RequestManager) fromChild);
        }
    }
}
