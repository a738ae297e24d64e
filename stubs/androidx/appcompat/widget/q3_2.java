// Stand-in for the fields of Glide's Engine.EngineJobFactory (R8 merged them into a class under
// this appcompat name): a-d = disk-cache, source, unlimited-source and animation executors,
// e = engine-job listener, f = resource listener, g = the engine-job pool.
package androidx.appcompat.widget;

public class q3_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
