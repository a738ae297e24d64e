// Stand-in for AndroidX's DiffUtil.Callback, under the name the code calls it by.
package androidx.recyclerview.widget;

public abstract class v_2 extends DiffUtil.Callback {
}
