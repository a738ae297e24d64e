// Stand-in for Moshi's internal Util, under the name the generated adapter code calls it by; it
// hands on to the real one.
package bd;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class d_2 {
    private d_2() {}

    /** Util.DEFAULT_CONSTRUCTOR_MARKER */
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    /** Util.unexpectedNull */
    public static JsonDataException j(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }
}
