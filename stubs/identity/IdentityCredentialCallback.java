// Stand-in for Play services' identity-credentials callback binder: carries the task completion source.
package identity;

public interface IdentityCredentialCallback {
    o8.i_2 getCompletion();
}
