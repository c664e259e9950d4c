/*
 * Carries one gift event across a Parcel as four strings, any of which may be null. writeToParcel
 * writes userName, reviceName, giftUrl and giftName in that order. CREATOR reads them back in the
 * same order into a new instance. A change to either side needs the same change on the other.
 */
package com.ixvador.qijianghelp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One gift given: who sent it, to whom, which gift. */
public class GiftEntity implements Parcelable {
    private String userName;
    private String reviceName;
    private String giftUrl;
    private String giftName;

    public String getUserName() {
        return userName;
    }

    public String getReviceName() {
        return reviceName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in createFromParcel.
        dest.writeString(userName);
        dest.writeString(reviceName);
        dest.writeString(giftUrl);
        dest.writeString(giftName);
    }

    public static final Creator<GiftEntity> CREATOR = new Creator<GiftEntity>() {
        @Override
        public GiftEntity createFromParcel(Parcel in) {
            // A new GiftEntity is built here, and its private fields are filled directly from the
            // parcel.
            GiftEntity gift = new GiftEntity();
            gift.userName = in.readString();
            gift.reviceName = in.readString();
            gift.giftUrl = in.readString();
            gift.giftName = in.readString();
            return gift;
        }

        @Override
        public GiftEntity[] newArray(int size) {
            return new GiftEntity[size];
        }
    };
}
