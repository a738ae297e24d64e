// Stand-in for the payment SDK's error report.
package payment.sdk.api.billing.model;

public class PaymentError {
    private final int code;
    private final String message;

    public PaymentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
