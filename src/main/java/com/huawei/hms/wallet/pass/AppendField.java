/*
 * Holds one key, label and value string triple and carries it both across Android Parcels and into
 * a JSON object. A fresh instance is filled through the inner Builder, whose setters write
 * straight into the enclosing object via the static assign helpers, so build hands back that same
 * instance rather than a copy. The Parcel constructor must read the three strings in exactly the
 * order writeToParcel writes them: label, value, key.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

public class AppendField implements Parcelable, JsonSerializable {

    public static final Parcelable.Creator<AppendField> CREATOR = new AppendFieldCreator();

    private String label;

    private String value;

    private String key;

    public AppendField() {
    }

    public AppendField(Parcel parcel) {
        this.label = parcel.readString();
        this.value = parcel.readString();
        this.key = parcel.readString();
    }

    @Keep
    public final class Builder {
        private Builder() {
        }

        /**
         * The creator argument is never used; getBuilder passes null here only to reach this
         * public constructor.
         */
        public Builder(AppendFieldCreator creator) {
            this();
        }

        /**
         * Returns the enclosing object itself, so setter calls made after build still change the
         * returned field.
         */
        public AppendField build() {
            return AppendField.this;
        }

        public Builder setKey(String str) {
            AppendField.assignKey(AppendField.this, str);
            return this;
        }

        public Builder setLabel(String str) {
            AppendField.assignLabel(AppendField.this, str);
            return this;
        }

        public Builder setValue(String str) {
            AppendField.assignValue(AppendField.this, str);
            return this;
        }
    }

    public static String assignKey(AppendField appendField, String str) {
        appendField.key = str;
        return str;
    }

    public static String assignLabel(AppendField appendField, String str) {
        appendField.label = str;
        return str;
    }

    public static String assignValue(AppendField appendField, String str) {
        appendField.value = str;
        return str;
    }

    @Keep
    public static Builder getBuilder() {
        return new AppendField().new Builder((AppendFieldCreator) null);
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
        parcel.writeString(this.label);
        parcel.writeString(this.value);
        parcel.writeString(this.key);
    }

    /**
     * A null member is left out, because org.json's put with a null value removes the key instead
     * of storing it.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", this.key);
        json.put("label", this.label);
        json.put("value", this.value);
        return json;
    }
}
