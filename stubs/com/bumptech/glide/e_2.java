// Stand-in for Glide's GlideExperiments.Builder (package-private in Glide, so not reachable), under
// the name the code calls it by: a_4 = its experiments map, keyed by experiment class.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public final Map<Class<?>, Object> a_4 = new HashMap<>();
}
