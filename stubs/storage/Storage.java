// Stand-in for the storage a merged library's client settings carry.
package storage;

public interface Storage {
}
