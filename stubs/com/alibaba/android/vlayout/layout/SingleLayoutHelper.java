// Stand-in for Alibaba vlayout's SingleLayoutHelper: one full-width item.
package com.alibaba.android.vlayout.layout;

public class SingleLayoutHelper extends MarginLayoutHelper {
}
