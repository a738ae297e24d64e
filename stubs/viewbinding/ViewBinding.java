// Stand-in for androidx.viewbinding's ViewBinding under another name the bindings use; it is the
// same interface.
package viewbinding;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
