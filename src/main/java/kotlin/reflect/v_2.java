package kotlin.reflect;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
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

    /**
     * Google's TaskUtil.setResultOrApiException, merged under this name: the result on success,
     * else the status as an ApiException.
     */
    public static void i(Status status, Object result, o8.i_2 completion) {
        if (status.isSuccess()) {
            completion.b(result);
        } else {
            completion.c(new ApiException(status.getStatusCode(), status.getStatusMessage()));
        }
    }
}
