// Stand-in for Google Play services' FIDO library: ErrorCode.
package com.google.android.gms.fido.u2f.api.common;

/**
 * Maps an int code to its matching constant; any unknown code gives OTHER_ERROR.
 */
public enum ErrorCode {
    OK(0), OTHER_ERROR(1), BAD_REQUEST(2), CONFIGURATION_UNSUPPORTED(3), DEVICE_INELIGIBLE(4), TIMEOUT(5);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode toErrorCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return OTHER_ERROR;
    }
}
