// Stand-in for a Google Identity request (k = its session id), under the obfuscated name the code
// calls it by.
package a8;

public class d_2 {
    public String k;
}
