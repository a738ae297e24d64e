// Stand-in for a dependency-injection factory (javax.inject.Provider), under the name the code
// calls it by.
package supply;

public interface ValueSupplier {
    Object get();
}
