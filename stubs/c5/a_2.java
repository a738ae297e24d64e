// Stand-in for the Facebook SDK's CrashShieldHandler, under the obfuscated name the code calls it
// by; it hands on to c5.CrashShield.
package c5;

public final class a_2 {
    private a_2() {}

    /** isObjectCrashing */
    public static boolean b(Object o) { return CrashShield.isCrashing(o); }

    /** handleThrowable */
    public static void a(Object o, Throwable t) { CrashShield.handleThrowable(o, t); }
}
