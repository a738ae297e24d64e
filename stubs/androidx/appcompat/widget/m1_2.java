// Stand-in for AppCompat's LinearLayoutCompat.LayoutParams, under the name the code calls it by.
package androidx.appcompat.widget;

public class m1_2 extends LinearLayoutCompat.LayoutParams {
    public m1_2(int width, int height) {
        super(width, height);
    }
}
