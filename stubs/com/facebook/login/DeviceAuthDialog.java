// Stand-in for the Facebook SDK's DeviceAuthDialog (device login); never shown here.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
}
