// Stand-in for Google Play services' IRestoreCredentialService interface, under the name the code
// calls it by.
package restore;

public interface RestoreService {
}
