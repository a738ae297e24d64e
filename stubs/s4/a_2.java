// Stand-in for the Facebook SDK's on-device event processor, under the obfuscated name the code
// names it by (only as a crash-shield key).
package s4;

public final class a_2 {
    private a_2() {}
}
