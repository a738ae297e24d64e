// Stand-in for emoji2's EmojiEditableFactory, under the obfuscated name the code calls it by
// (a = the lock, b = the shared instance, c = DynamicLayout's ChangeWatcher class). emoji2 is not
// served, so it makes plain editables.
package c1;

import android.text.Editable;

public class a_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile Editable.Factory b;
    public static Class<?> c;
}
