// Stand-in for Alibaba vlayout's LinearLayoutHelper: one item a row.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper extends MarginLayoutHelper {
}
