// Stand-in for Boxing's BaseMedia (a picked file: id and path), parcelable so it can travel in
// intents.
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    public String a;
    public String b;

    public BaseMedia(String id, String path) {
        this.a = id;
        this.b = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }
}
