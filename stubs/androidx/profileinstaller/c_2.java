// Stand-in for profileinstaller's DiagnosticsCallback (b = a result with its data), under the obfuscated name the code calls it by.
package androidx.profileinstaller;

import java.io.Serializable;

public interface c_2 {
    void b(int code, Serializable data);
}
