/*
 * An immutable message record, parcelled as three strings followed by a long.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message the card service sent: its id, title, text and send time.
 */
public class MessageDetail implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    private final String msgId;
    private final String title;
    private final String content;
    private final long sendTime;

    public MessageDetail(String msgId, String title, String content, long sendTime) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.sendTime = sendTime;
    }

    /**
     * Reads msgId, title, content and then sendTime, the same order writeToParcel uses. Any change
     * to the fields must be made in both places, or the values shift.
     */
    public MessageDetail(Parcel parcel) {
        msgId = parcel.readString();
        title = parcel.readString();
        content = parcel.readString();
        sendTime = parcel.readLong();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    @Override
    public int describeContents() {
        // 0 because the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(title);
        dest.writeString(content);
        // sendTime goes last as a long, matching the readLong at the end of the Parcel
        // constructor.
        dest.writeLong(sendTime);
    }
}
