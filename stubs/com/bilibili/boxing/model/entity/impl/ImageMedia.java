// Stand-in for Boxing's ImageMedia (d = selected; c() = a GIF too large to send).
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel in) {
            ImageMedia media = new ImageMedia(in.readString(), in.readString());
            media.d = in.readInt() != 0;
            return media;
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };

    public boolean d;

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    /**
     * Always false in this stub, unlike Boxing, where a GIF over its size limit gives true.
     */
    public boolean c() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(d ? 1 : 0);
    }
}
