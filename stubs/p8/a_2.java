// Stand-in for Google Identity's GetSignInWithGoogleOption, under the name the code calls it by: a
// custom credential option of the real androidx.credentials asking for a Google ID token.
package p8;

import android.os.Bundle;
import androidx.credentials.GetCustomCredentialOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.util.Collections;

public final class a_2 extends GetCustomCredentialOption {
    public a_2(String serverClientId) {
        super(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundle(serverClientId), bundle(serverClientId),
                false, true, Collections.emptySet());
    }

    private static Bundle bundle(String serverClientId) {
        Bundle b = new Bundle();
        b.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        return b;
    }
}
