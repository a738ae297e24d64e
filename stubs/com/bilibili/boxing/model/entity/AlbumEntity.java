// Stand-in for Boxing's AlbumEntity (b = selected, c = bucket id, d = album name).
package com.bilibili.boxing.model.entity;

public class AlbumEntity {
    public boolean b;
    public String c;
    public String d;
}
