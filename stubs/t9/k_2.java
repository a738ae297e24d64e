// Stand-in for Firebase components' LazySet, under the name the code calls it by (a = pending providers, b = the values once built).
package t9;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import pa.b_2;

public class k_2<T> {
    public final Set<b_2<T>> a = ConcurrentHashMap.newKeySet();
    public volatile Set<T> b;
}
