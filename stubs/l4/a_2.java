// Stand-in for a Facebook SDK codeless-manager class, under the obfuscated name the code names it
// by (only as a crash-shield key).
package l4;

public final class a_2 {
    private a_2() {}
}
