// Stand-in for a dependency-injection provider (javax.inject.Provider), under the name the code
// calls it by.
package inject;

public interface Provider {
    Object get();
}
