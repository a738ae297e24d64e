// Stand-in for AndroidX DataStore's CorruptionHandler, under the obfuscated name the code calls it
// by: a(e) is handleCorruption(e), giving the data to use instead.
package androidx.datastore.core;

public interface a_2 {
    Object a(CorruptionException e);
}
