// Stand-in for the Facebook SDK's automatic input-field tracker (codeless), under the obfuscated
// name the code calls it by. The stand-in SDK tracks nothing.
package l4;

public final class d_2 {
    /** Watches an input field. */
    public void b(android.widget.EditText view) {}
}
