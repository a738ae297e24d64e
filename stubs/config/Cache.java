// Stand-in for the cache a merged library's client settings carry.
package config;

public interface Cache {
}
