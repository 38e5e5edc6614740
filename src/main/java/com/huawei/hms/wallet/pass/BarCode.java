/*
 * Describes a bar code by its displayed text, its type and its encoded value, and serialises it to
 * a Parcel or to a JSON object. The two public constants give the type strings for Codabar and QR
 * codes, though setType accepts any string. Instances come from getBuilder, whose inner Builder
 * writes into the very BarCode it will later return, so nothing is copied on build.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

public final class BarCode implements Parcelable, JsonSerializable {

    @Keep
    public static final String BARCODE_TYPE_CODABAR = "codabar";

    @Keep
    public static final String BARCODE_TYPE_QR_CODE = "qrCode";

    public static final Parcelable.Creator<BarCode> CREATOR = new BarCodeCreator();

    private String text;

    private String type;

    private String value;

    public BarCode() {
    }

    /**
     * Reads text, type and value in the same order writeToParcel writes them; changing one side
     * alone shifts every field into the wrong member.
     */
    public BarCode(Parcel parcel) {
        this.text = parcel.readString();
        this.type = parcel.readString();
        this.value = parcel.readString();
    }

    @Keep
    public final class Builder {
        private Builder() {
        }

        public Builder(BarCodeCreator creator) {
            this();
        }

        public BarCode build() {
            return BarCode.this;
        }

        public Builder setText(String str) {
            BarCode.assignText(BarCode.this, str);
            return this;
        }

        public Builder setType(String str) {
            BarCode.assignType(BarCode.this, str);
            return this;
        }

        public Builder setValue(String str) {
            BarCode.assignValue(BarCode.this, str);
            return this;
        }
    }

    public static String assignText(BarCode barCode, String str) {
        barCode.text = str;
        return str;
    }

    public static String assignType(BarCode barCode, String str) {
        barCode.type = str;
        return str;
    }

    public static String assignValue(BarCode barCode, String str) {
        barCode.value = str;
        return str;
    }

    @Keep
    public static Builder getBuilder() {
        // Creates an empty BarCode and binds a new inner Builder to it; the null argument only
        // selects the public constructor.
        return new BarCode().new Builder((BarCodeCreator) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Keep
    public String getText() {
        return this.text;
    }

    @Keep
    public String getType() {
        return this.type;
    }

    @Keep
    public String getValue() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeString(this.type);
        parcel.writeString(this.value);
    }

    /**
     * Each put with a null string drops that key, so an unset type yields an object without a type
     * member.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("text", this.text);
        json.put("type", this.type);
        json.put("value", this.value);
        return json;
    }
}
