package kotlin.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * App logic that R8 merged under a Kotlin name: the current user's payment and unlock records,
 * by key (a is null while there is no user).
 */
public final class v_2 {
    /** The current user's records, or null. */
    public static v_2 a;

    /** Record by key (chapter or page). */
    public final Map<String, Object> records = new HashMap<>();
}
