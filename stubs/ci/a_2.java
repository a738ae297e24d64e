// Stand-in for a small callback interface that TaskWrapper implements, under the name the code
// calls it by; no caller names any of its members.
package ci;

public interface a_2 {
}
