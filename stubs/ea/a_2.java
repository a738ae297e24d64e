// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy, under the obfuscated name the code
// calls it by.
package ea;

public interface a_2 {
    /** getTrimmedStackTrace */
    StackTraceElement[] f(StackTraceElement[] elements);
}
