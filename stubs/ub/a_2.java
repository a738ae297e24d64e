// Stand-in for the LINE SDK's LineApiClient (the open-chat screen's client), under the obfuscated
// name the code calls it by. The stand-in SDK sends no requests.
package ub;

public interface a_2 {
}
