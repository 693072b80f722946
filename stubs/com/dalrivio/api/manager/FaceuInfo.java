// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls; settings the stand-in screens do not use are taken and dropped.
package com.dalrivio.api.manager;

import android.os.Parcel;
import android.os.Parcelable;

/** Beauty settings the camera used (none in the stand-in camera). */
public class FaceuInfo implements Parcelable {
    public static final Creator<FaceuInfo> CREATOR = new Creator<FaceuInfo>() {
        @Override
        public FaceuInfo createFromParcel(Parcel in) {
            return new FaceuInfo();
        }

        @Override
        public FaceuInfo[] newArray(int size) {
            return new FaceuInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
