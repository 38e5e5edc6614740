/*
 * Holds a longitude and latitude pair as strings and copies it to a Parcel or a JSON object;
 * nothing parses or checks the numbers.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

public final class Location implements Parcelable, JsonSerializable {

    public static final Parcelable.Creator<Location> CREATOR = new LocationCreator();

    private String longitude;

    private String latitude;

    public Location() {
    }

    /**
     * Reads longitude before latitude, matching writeToParcel; the public two-string constructor
     * takes them in the same order.
     */
    public Location(Parcel parcel) {
        this.longitude = parcel.readString();
        this.latitude = parcel.readString();
    }

    @Keep
    public Location(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Keep
    public String getLatitude() {
        return this.latitude;
    }

    @Keep
    public String getLongitude() {
        return this.longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.longitude);
        parcel.writeString(this.latitude);
    }

    /**
     * A null coordinate leaves its key out of the object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("longitude", this.longitude);
        json.put("latitude", this.latitude);
        return json;
    }
}
