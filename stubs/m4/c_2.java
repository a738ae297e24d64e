// Stand-in for a Facebook SDK codeless-event class, under the obfuscated name the code names it by
// (only as a crash-shield key).
package m4;

public final class c_2 {
    private c_2() {}
}
