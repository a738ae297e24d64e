// Stand-in for Boxing's BoxingMediaAdapter, the media grid's adapter (d = the selected media).
package com.bilibili.boxing_impl.adapter;

import com.bilibili.boxing.model.entity.BaseMedia;
import java.util.ArrayList;

public class BoxingMediaAdapter {
    public final ArrayList<BaseMedia> d = new ArrayList<>();
}
