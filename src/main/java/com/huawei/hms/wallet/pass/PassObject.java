/*
 * Assembles a whole pass, with its identifiers, serial number, currency code, bar code, status and
 * lists of fields, locations and related passes, and renders it as a JSON string. Callers get a
 * Builder from getBuilder, which fills the same PassObject it later returns from build. toJson
 * then copies the non-empty members into a FieldsObject, wraps that object's JSON under a fields
 * key next to the identifiers and a fixed formatVersion, and serialises the result. Unlike the
 * other types here it is not Parcelable; JSON is its only output.
 */
package com.huawei.hms.wallet.pass;

import android.util.Log;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public final class PassObject {

    private String passTypeIdentifier;

    private String passStyleIdentifier;

    private String organizationPassId;

    private String serialNumber;

    private String currencyCode;

    private BarCode barCode;

    private PassStatus status;

    /**
     * All lists start empty and are never replaced, so the add methods and toJson can use them
     * without null checks.
     */
    private ArrayList<RelatedPassInfo> relatedPassIds = new ArrayList();

    private ArrayList<Location> locationList = new ArrayList();

    private ArrayList<CommonField> commonFields = new ArrayList();

    private ArrayList<AppendField> appendFields = new ArrayList();

    private ArrayList<AppendField> messageList = new ArrayList();

    private ArrayList<AppendField> imageList = new ArrayList();

    private ArrayList<AppendField> textList = new ArrayList();

    private ArrayList<AppendField> urlList = new ArrayList();

    /**
     * Each add method appends with addAll, so calling it twice keeps both batches, while each
     * setter overwrites. A null collection throws NullPointerException from addAll.
     */
    @Keep
    public final class Builder {
        private Builder() {
        }

        /**
         * The token argument is ignored; getBuilder passes null.
         */
        public Builder(PassObjectBuilderToken passObjectBuilderToken) {
            this();
        }

        @Keep
        public Builder addAppendFields(Collection<AppendField> collection) {
            PassObject.this.appendFields.addAll(collection);
            return this;
        }

        @Keep
        public Builder addCommonFields(Collection<CommonField> collection) {
            PassObject.this.commonFields.addAll(collection);
            return this;
        }

        @Keep
        public Builder addImageList(Collection<AppendField> collection) {
            PassObject.this.imageList.addAll(collection);
            return this;
        }

        @Keep
        public Builder addLocationList(Collection<Location> collection) {
            PassObject.this.locationList.addAll(collection);
            return this;
        }

        @Keep
        public Builder addMessageList(Collection<AppendField> collection) {
            PassObject.this.messageList.addAll(collection);
            return this;
        }

        @Keep
        public Builder addRelatedPassIds(Collection<RelatedPassInfo> collection) {
            PassObject.this.relatedPassIds.addAll(collection);
            return this;
        }

        @Keep
        public Builder addTextList(Collection<AppendField> collection) {
            PassObject.this.textList.addAll(collection);
            return this;
        }

        @Keep
        public Builder addUrlList(Collection<AppendField> collection) {
            PassObject.this.urlList.addAll(collection);
            return this;
        }

        /**
         * Returns the PassObject this builder has been filling; it is the same instance, so later
         * builder calls still alter it.
         */
        @Keep
        public PassObject build() {
            return PassObject.this;
        }

        @Keep
        public Builder setBarCode(BarCode barCode) {
            PassObject.assignBarCode(PassObject.this, barCode);
            return this;
        }

        @Keep
        public Builder setCurrencyCode(String str) {
            PassObject.assignCurrencyCode(PassObject.this, str);
            return this;
        }

        @Keep
        public Builder setOrganizationPassId(String str) {
            PassObject.assignOrganizationPassId(PassObject.this, str);
            return this;
        }

        @Keep
        public Builder setPassStyleIdentifier(String str) {
            PassObject.assignPassStyleIdentifier(PassObject.this, str);
            return this;
        }

        @Keep
        public Builder setPassTypeIdentifier(String str) {
            PassObject.assignPassTypeIdentifier(PassObject.this, str);
            return this;
        }

        @Keep
        public Builder setSerialNumber(String str) {
            PassObject.assignSerialNumber(PassObject.this, str);
            return this;
        }

        @Keep
        public Builder setStatus(PassStatus passStatus) {
            PassObject.assignStatus(PassObject.this, passStatus);
            return this;
        }
    }

    /**
     * Assigns status directly and returns the argument, letting Builder.setStatus delegate here.
     */
    public static PassStatus assignStatus(PassObject passObject, PassStatus passStatus) {
        passObject.status = passStatus;
        return passStatus;
    }

    public static BarCode assignBarCode(PassObject passObject, BarCode barCode) {
        passObject.barCode = barCode;
        return barCode;
    }

    public static String assignCurrencyCode(PassObject passObject, String str) {
        passObject.currencyCode = str;
        return str;
    }

    public static String assignOrganizationPassId(PassObject passObject, String str) {
        passObject.organizationPassId = str;
        return str;
    }

    public static String assignPassStyleIdentifier(PassObject passObject, String str) {
        passObject.passStyleIdentifier = str;
        return str;
    }

    public static String assignPassTypeIdentifier(PassObject passObject, String str) {
        passObject.passTypeIdentifier = str;
        return str;
    }

    public static String assignSerialNumber(PassObject passObject, String str) {
        passObject.serialNumber = str;
        return str;
    }

    /**
     * Hands out the live list, not a copy, so changes through it show up in this object and in
     * later toJson output.
     */
    public static ArrayList commonFieldsOf(PassObject passObject) {
        return passObject.commonFields;
    }

    public static ArrayList appendFieldsOf(PassObject passObject) {
        return passObject.appendFields;
    }

    public static ArrayList messageListOf(PassObject passObject) {
        return passObject.messageList;
    }

    public static ArrayList imageListOf(PassObject passObject) {
        return passObject.imageList;
    }

    public static ArrayList textListOf(PassObject passObject) {
        return passObject.textList;
    }

    public static ArrayList urlListOf(PassObject passObject) {
        return passObject.urlList;
    }

    public static ArrayList relatedPassIdsOf(PassObject passObject) {
        return passObject.relatedPassIds;
    }

    public static ArrayList locationListOf(PassObject passObject) {
        return passObject.locationList;
    }

    @Keep
    public static Builder getBuilder() {
        // Creates an empty PassObject, whose lists are already allocated, and a Builder bound to
        // it.
        return new PassObject().new Builder((PassObjectBuilderToken) null);
    }

    @Keep
    public ArrayList<AppendField> getAppendFields() {
        return this.appendFields;
    }

    @Keep
    public BarCode getBarCode() {
        return this.barCode;
    }

    /**
     * Named in the singular, but returns the whole commonFields list.
     */
    @Keep
    public ArrayList<CommonField> getCommonField() {
        return this.commonFields;
    }

    @Keep
    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Keep
    public ArrayList<AppendField> getImageList() {
        return this.imageList;
    }

    @Keep
    public ArrayList<Location> getLocationList() {
        return this.locationList;
    }

    @Keep
    public ArrayList<AppendField> getMessageList() {
        return this.messageList;
    }

    @Keep
    public String getOrganizationPassId() {
        return this.organizationPassId;
    }

    @Keep
    public String getPassStyleIdentifier() {
        return this.passStyleIdentifier;
    }

    @Keep
    public String getPassTypeIdentifier() {
        return this.passTypeIdentifier;
    }

    @Keep
    public ArrayList<RelatedPassInfo> getRelatedPassIds() {
        return this.relatedPassIds;
    }

    @Keep
    public String getSerialNumber() {
        return this.serialNumber;
    }

    @Keep
    public PassStatus getStatus() {
        return this.status;
    }

    @Keep
    public ArrayList<AppendField> getTextList() {
        return this.textList;
    }

    @Keep
    public ArrayList<AppendField> getUrlList() {
        return this.urlList;
    }

    /**
     * Lists are passed on only when non-empty, and barCode and status only when non-null, which
     * otherwise leaves the FieldsObject's defaults: empty lists and null references. Because
     * FieldsObject.toJson dereferences barCode and status, both must be set before calling this,
     * and only JSONException is caught.
     */
    @Keep
    public String toJson() {
        FieldsObject.FieldsObjectBuilder newBuilder = FieldsObject.newBuilder();
        if (this.relatedPassIds.size() > 0) {
            // addAll copies element references into the FieldsObject's own list; the pass's list
            // object itself is not handed over.
            newBuilder.addRelatedPassIds(this.relatedPassIds);
        }
        if (this.barCode != null) {
            newBuilder.setBarCode(this.barCode);
        }
        if (this.commonFields.size() > 0) {
            newBuilder.addCommonFields(this.commonFields);
        }
        if (this.appendFields.size() > 0) {
            newBuilder.addAppendFields(this.appendFields);
        }
        if (this.messageList.size() > 0) {
            newBuilder.addMessageList(this.messageList);
        }
        if (this.imageList.size() > 0) {
            newBuilder.addImageList(this.imageList);
        }
        if (this.textList.size() > 0) {
            newBuilder.addTextList(this.textList);
        }
        if (this.urlList.size() > 0) {
            newBuilder.addUrlList(this.urlList);
        }
        if (this.status != null) {
            newBuilder.setStatus(this.status);
        }
        if (this.locationList.size() > 0) {
            newBuilder.addLocationList(this.locationList);
        }
        // Set unconditionally; a null code becomes a missing currencyCode key in the fields
        // object, since org.json's put drops null values.
        newBuilder.setCurrencyCode(this.currencyCode);
        JSONObject json = new JSONObject();
        try {
            // Top-level keys sit beside a nested fields object. Example: a pass with only
            // serialNumber, barCode and status set produces formatVersion, serialNumber and
            // fields, while the three null identifiers are omitted.
            json.put("formatVersion", "10.0");
            json.put("passTypeIdentifier", this.passTypeIdentifier);
            json.put("passStyleIdentifier", this.passStyleIdentifier);
            json.put("organizationPassId", this.organizationPassId);
            json.put("serialNumber", this.serialNumber);
            // build returns the same FieldsObject the builder filled, whose toJson produces the
            // nested object with every list as an array, possibly empty.
            json.put("fields", newBuilder.build().toJson());
            return json.toString();
        } catch (JSONException unused) {
            Log.i("toJson", " toJson json excption");
            return "";
        }
    }
}
