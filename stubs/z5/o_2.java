// Stand-in for Google Mobile Ads' RequestConfiguration, under the obfuscated name the code calls
// it by.
package z5;

public class o_2 {
}
