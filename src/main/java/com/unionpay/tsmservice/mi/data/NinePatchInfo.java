/*
 * Immutable value that carries an image URL and four integer insets across processes as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same five values in the same
 * order, and that order is the only contract between the two sides. CREATOR is what the framework
 * calls to rebuild an instance on the receiving end.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image: where to load it and the insets of its stretchable area.
 */
public class NinePatchInfo implements Parcelable {

    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    private final String url;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public NinePatchInfo(String url, int left, int top, int right, int bottom) {
        this.url = url;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Reads back exactly what writeToParcel wrote: the string first, then left, top, right and
     * bottom. Reordering either side would silently swap the insets.
     */
    public NinePatchInfo(Parcel parcel) {
        url = parcel.readString();
        left = parcel.readInt();
        top = parcel.readInt();
        right = parcel.readInt();
        bottom = parcel.readInt();
    }

    public String getUrl() {
        return url;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }
}
