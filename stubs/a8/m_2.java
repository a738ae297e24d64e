// Stand-in for a Google Identity API client (GmsClient), under the obfuscated name the code calls
// it by: t() is its connected service.
package a8;

public class m_2 {
    protected Object service;

    /** getService */
    public Object t() { return service; }
}
