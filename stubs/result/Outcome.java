// Stand-in for the LINE SDK's API response (LineApiResponse), under the name the code calls it by:
// status = response code, cause = error data, getValue() = response data.
package result;

public class Outcome {
    public final Object status;
    public final Object cause;
    private final Object value;

    private Outcome(Object status, Object value, Object cause) {
        this.status = status;
        this.value = value;
        this.cause = cause;
    }

    public static Outcome success(Object value) {
        return new Outcome("SUCCESS", value, null);
    }

    public static Outcome failure(Object status, Object cause) {
        return new Outcome(status, null, cause);
    }

    public boolean isSuccess() {
        return "SUCCESS".equals(status);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Outcome{status=" + status + ", value=" + value + ", cause=" + cause + "}";
    }
}
