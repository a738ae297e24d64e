// Stand-in for Boxing's BoxingConfig (a = mode, b = view mode, e/f = checked/unchecked icons,
// m = the most media that can be picked).
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode { SINGLE_IMG, MULTI_IMG, VIDEO }

    public enum ViewMode { PREVIEW, EDIT, PRE_EDIT }

    public Mode a = Mode.MULTI_IMG;
    public ViewMode b = ViewMode.PREVIEW;
    public int e;
    public int f;
    public int m = 9;
}
