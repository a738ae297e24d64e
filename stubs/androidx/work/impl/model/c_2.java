// Stand-in for AdMob's ServerSideVerificationOptions (AdMob is not served), under the name the
// code calls it by; built from its builder, which carries the user id and custom data.
package androidx.work.impl.model;

public final class c_2 {
    public final Object builder;

    public c_2(Object builder) {
        this.builder = builder;
    }
}
