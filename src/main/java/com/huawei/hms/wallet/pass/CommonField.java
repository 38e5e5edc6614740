/*
 * Models a plain key, label and value entry that can travel in a Parcel or be turned into a JSON
 * object. Its inner Builder fills the CommonField created by getBuilder through the static assign
 * methods, and build returns that same object. Parcel order here is key, value, label, which
 * differs from AppendField's, so the two types' parcels are not interchangeable.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonField implements Parcelable, JsonSerializable {

    public static final Parcelable.Creator<CommonField> CREATOR = new CommonFieldCreator();

    private String key;

    private String value;

    private String label;

    public CommonField() {
    }

    /**
     * Must read key, value, label in the order writeToParcel writes them, or the strings land in
     * the wrong fields.
     */
    public CommonField(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
        this.label = parcel.readString();
    }

    @Keep
    public final class Builder {
        private Builder() {
        }

        public Builder(CommonFieldCreator creator) {
            this();
        }

        public CommonField build() {
            return CommonField.this;
        }

        public Builder setKey(String str) {
            CommonField.assignKey(CommonField.this, str);
            return this;
        }

        public Builder setLabel(String str) {
            CommonField.assignLabel(CommonField.this, str);
            return this;
        }

        public Builder setValue(String str) {
            CommonField.assignValue(CommonField.this, str);
            return this;
        }
    }

    public static String assignKey(CommonField commonField, String str) {
        commonField.key = str;
        return str;
    }

    /**
     * Sets the field directly and returns the given string so the Builder's setValue can delegate
     * here.
     */
    public static String assignValue(CommonField commonField, String str) {
        commonField.value = str;
        return str;
    }

    public static String assignLabel(CommonField commonField, String str) {
        commonField.label = str;
        return str;
    }

    @Keep
    public static Builder getBuilder() {
        return new CommonField().new Builder((CommonFieldCreator) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Keep
    public String getKey() {
        return this.key;
    }

    @Keep
    public String getLabel() {
        return this.label;
    }

    @Keep
    public String getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        parcel.writeString(this.label);
    }

    /**
     * JSON key order is not the parcel order; org.json drops any key whose value is null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", this.key);
        json.put("label", this.label);
        json.put("value", this.value);
        return json;
    }
}
