/*
 * Records a pass's state with its effect and expiry times, all as uninterpreted strings, and moves
 * them through a Parcel or into a JSON object. The inner Builder from getBuilder writes each
 * setter's value into the PassStatus it returns from build, through the static assign methods.
 * FieldsObject puts this object's JSON under its status key.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

public final class PassStatus implements Parcelable, JsonSerializable {

    public static final Parcelable.Creator<PassStatus> CREATOR = new PassStatusCreator();

    private String state;

    private String effectTime;

    private String expireTime;

    public PassStatus() {
    }

    /**
     * Reads state, effectTime, expireTime in that order, the same order writeToParcel uses;
     * reordering one side alone mismatches every string.
     */
    public PassStatus(Parcel parcel) {
        this.state = parcel.readString();
        this.effectTime = parcel.readString();
        this.expireTime = parcel.readString();
    }

    @Keep
    public final class Builder {
        private Builder() {
        }

        public Builder(PassStatusCreator creator) {
            this();
        }

        /**
         * Returns the enclosing instance, so the builder and the built status stay the same
         * object.
         */
        public PassStatus build() {
            return PassStatus.this;
        }

        public Builder setEffectTime(String str) {
            PassStatus.assignEffectTime(PassStatus.this, str);
            return this;
        }

        public Builder setExpireTime(String str) {
            PassStatus.assignExpireTime(PassStatus.this, str);
            return this;
        }

        public Builder setState(String str) {
            PassStatus.assignState(PassStatus.this, str);
            return this;
        }
    }

    public static String assignEffectTime(PassStatus passStatus, String str) {
        passStatus.effectTime = str;
        return str;
    }

    public static String assignExpireTime(PassStatus passStatus, String str) {
        passStatus.expireTime = str;
        return str;
    }

    public static String assignState(PassStatus passStatus, String str) {
        passStatus.state = str;
        return str;
    }

    @Keep
    public static Builder getBuilder() {
        // The null argument only selects the public Builder constructor, which ignores it.
        return new PassStatus().new Builder((PassStatusCreator) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Keep
    public String getEffectTime() {
        return this.effectTime;
    }

    @Keep
    public String getExpireTime() {
        return this.expireTime;
    }

    @Keep
    public String getState() {
        return this.state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.state);
        parcel.writeString(this.effectTime);
        parcel.writeString(this.expireTime);
    }

    /**
     * No date parsing or range check happens here; a null time drops its key from the object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("state", this.state);
        json.put("effectTime", this.effectTime);
        json.put("expireTime", this.expireTime);
        return json;
    }
}
