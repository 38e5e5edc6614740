/*
 * Gathers the content of a pass, namely bar code, status, currency code and several lists of
 * fields, locations and related passes, and writes it as one JSON object or to a Parcel.
 * PassObject.toJson fills a fresh instance through newBuilder, whose add methods append into the
 * lists made by the no-argument constructor and whose setters assign the scalars; build then
 * returns that same object. toJson walks every list with a matching helper that turns each element
 * into its JSON form. appendFields and status follow the other members in a Parcel.
 */
package com.huawei.hms.wallet.pass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FieldsObject implements Parcelable, JsonSerializable {

    public static final Parcelable.Creator<FieldsObject> CREATOR = new FieldsObjectCreator();

    private ArrayList<RelatedPassInfo> relatedPassIds;

    private ArrayList<Location> locationList;

    private BarCode barCode;

    private ArrayList<CommonField> commonFields;

    private List<AppendField> appendFields;

    private ArrayList<AppendField> messageList;

    private ArrayList<AppendField> imageList;

    private ArrayList<AppendField> textList;

    private ArrayList<AppendField> urlList;

    private String currencyCode;

    private PassStatus status;

    /**
     * Starts every list empty, so toJson on a builder-made object emits an empty array for a list
     * nobody added to instead of failing on a null list.
     */
    public FieldsObject() {
        this.commonFields = new ArrayList<>();
        this.appendFields = new ArrayList<>();
        this.relatedPassIds = new ArrayList<>();
        this.locationList = new ArrayList<>();
        this.messageList = new ArrayList<>();
        this.imageList = new ArrayList<>();
        this.textList = new ArrayList<>();
        this.urlList = new ArrayList<>();
    }

    /**
     * Reads members in exactly writeToParcel's order.
     */
    public FieldsObject(Parcel parcel) {
        this.relatedPassIds = parcel.createTypedArrayList(RelatedPassInfo.CREATOR);
        this.locationList = parcel.createTypedArrayList(Location.CREATOR);
        this.barCode = (BarCode) parcel.readParcelable(BarCode.class.getClassLoader());
        this.commonFields = parcel.createTypedArrayList(CommonField.CREATOR);
        this.messageList = parcel.createTypedArrayList(AppendField.CREATOR);
        this.imageList = parcel.createTypedArrayList(AppendField.CREATOR);
        this.textList = parcel.createTypedArrayList(AppendField.CREATOR);
        this.urlList = parcel.createTypedArrayList(AppendField.CREATOR);
        this.currencyCode = parcel.readString();
        this.appendFields = parcel.createTypedArrayList(AppendField.CREATOR);
        this.status = (PassStatus) parcel.readParcelable(PassStatus.class.getClassLoader());
    }

    /**
     * Writes into the enclosing FieldsObject; each add method appends with addAll, so repeated
     * calls accumulate and the element references are put into this object's own lists. A null
     * collection makes addAll throw NullPointerException.
     */
    public final class FieldsObjectBuilder {
        private FieldsObjectBuilder() {
        }

        public FieldsObjectBuilder(FieldsObjectCreator creator) {
            this();
        }

        public FieldsObjectBuilder addAppendFields(Collection<AppendField> collection) {
            FieldsObject.this.appendFields.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addCommonFields(Collection<CommonField> collection) {
            FieldsObject.this.commonFields.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addImageList(Collection<AppendField> collection) {
            FieldsObject.this.imageList.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addLocationList(Collection<Location> collection) {
            FieldsObject.this.locationList.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addMessageList(Collection<AppendField> collection) {
            FieldsObject.this.messageList.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addRelatedPassIds(Collection<RelatedPassInfo> collection) {
            FieldsObject.this.relatedPassIds.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addTextList(Collection<AppendField> collection) {
            FieldsObject.this.textList.addAll(collection);
            return this;
        }

        public FieldsObjectBuilder addUrlList(Collection<AppendField> collection) {
            FieldsObject.this.urlList.addAll(collection);
            return this;
        }

        /**
         * Returns the enclosing object, not a snapshot.
         */
        public FieldsObject build() {
            return FieldsObject.this;
        }

        public FieldsObjectBuilder setBarCode(BarCode barCode) {
            FieldsObject.assignBarCode(FieldsObject.this, barCode);
            return this;
        }

        public FieldsObjectBuilder setCurrencyCode(String str) {
            FieldsObject.assignCurrencyCode(FieldsObject.this, str);
            return this;
        }

        public FieldsObjectBuilder setStatus(PassStatus passStatus) {
            FieldsObject.assignStatus(FieldsObject.this, passStatus);
            return this;
        }
    }

    public static PassStatus assignStatus(FieldsObject fieldsObject, PassStatus passStatus) {
        fieldsObject.status = passStatus;
        return passStatus;
    }

    public static BarCode assignBarCode(FieldsObject fieldsObject, BarCode barCode) {
        fieldsObject.barCode = barCode;
        return barCode;
    }

    public static String assignCurrencyCode(FieldsObject fieldsObject, String str) {
        fieldsObject.currencyCode = str;
        return str;
    }

    /**
     * Returns the live list itself, so edits through it change this object.
     */
    public static ArrayList relatedPassIdsOf(FieldsObject fieldsObject) {
        return fieldsObject.relatedPassIds;
    }

    public static ArrayList urlListOf(FieldsObject fieldsObject) {
        return fieldsObject.urlList;
    }

    public static ArrayList locationListOf(FieldsObject fieldsObject) {
        return fieldsObject.locationList;
    }

    public static ArrayList commonFieldsOf(FieldsObject fieldsObject) {
        return fieldsObject.commonFields;
    }

    public static List appendFieldsOf(FieldsObject fieldsObject) {
        return fieldsObject.appendFields;
    }

    public static ArrayList messageListOf(FieldsObject fieldsObject) {
        return fieldsObject.messageList;
    }

    public static ArrayList imageListOf(FieldsObject fieldsObject) {
        return fieldsObject.imageList;
    }

    public static ArrayList textListOf(FieldsObject fieldsObject) {
        return fieldsObject.textList;
    }

    /**
     * Creates an empty FieldsObject with all lists allocated and binds a builder to it; the null
     * argument is ignored by the constructor it selects.
     */
    public static FieldsObjectBuilder newBuilder() {
        return new FieldsObject().new FieldsObjectBuilder((FieldsObjectCreator) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public ArrayList<CommonField> getCommonFields() {
        return this.commonFields;
    }

    public ArrayList<AppendField> getImageList() {
        return this.imageList;
    }

    public ArrayList<Location> getLocationList() {
        return this.locationList;
    }

    public ArrayList<AppendField> getMessageList() {
        return this.messageList;
    }

    public ArrayList<RelatedPassInfo> getRelatedPassIds() {
        return this.relatedPassIds;
    }

    public PassStatus getStatus() {
        return this.status;
    }

    public ArrayList<AppendField> getTextList() {
        return this.textList;
    }

    public ArrayList<AppendField> getUrlList() {
        return this.urlList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.relatedPassIds);
        parcel.writeTypedList(this.locationList);
        // writeParcelable records the class name ahead of the bar code's data, and the constructor
        // reads it back with BarCode's class loader; a null bar code comes back as null.
        parcel.writeParcelable(this.barCode, i);
        parcel.writeTypedList(this.commonFields);
        parcel.writeTypedList(this.messageList);
        parcel.writeTypedList(this.imageList);
        parcel.writeTypedList(this.textList);
        parcel.writeTypedList(this.urlList);
        parcel.writeString(this.currencyCode);
        parcel.writeTypedList(this.appendFields);
        parcel.writeParcelable(this.status, i);
    }

    /**
     * Lists always appear as arrays, possibly empty, while a null currencyCode drops its key.
     * barCode and status must both be set beforehand, since their toJson is called without a null
     * check. Example: with one CommonField and all other lists empty, commonFields becomes a
     * one-element array and the other seven list keys hold empty arrays.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("currencyCode", getCurrencyCode());
        json.put("appendFields", appendFieldsToJson(getAppendFields()));
        json.put("urlList", appendFieldsToJson(getUrlList()));
        json.put("textList", appendFieldsToJson(getTextList()));
        json.put("imageList", appendFieldsToJson(getImageList()));
        json.put("messageList", appendFieldsToJson(getMessageList()));
        json.put("relatedPassIds", relatedPassIdsToJson(getRelatedPassIds()));
        json.put("commonFields", commonFieldsToJson(getCommonFields()));
        json.put("locationList", locationsToJson(getLocationList()));
        json.put("barCode", getBarCode().toJson());
        json.put("status", getStatus().toJson());
        return json;
    }

    public List<AppendField> getAppendFields() {
        return this.appendFields;
    }

    /**
     * Builds the array in list order by index, calling each CommonField's toJson; an empty list
     * gives an empty array and a null element throws NullPointerException.
     */
    public JSONArray commonFieldsToJson(ArrayList<CommonField> arrayList) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            array.put(arrayList.get(i).toJson());
        }
        return array;
    }

    /**
     * Shared by appendFields and the message, image, text and url lists, since all hold
     * AppendField; order in the array follows the list.
     */
    public JSONArray appendFieldsToJson(List<AppendField> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            array.put(list.get(i).toJson());
        }
        return array;
    }

    public BarCode getBarCode() {
        return this.barCode;
    }

    /**
     * Same index walk as the other helpers, delegating each element's JSON to Location.toJson.
     */
    public JSONArray locationsToJson(ArrayList<Location> arrayList) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            array.put(arrayList.get(i).toJson());
        }
        return array;
    }

    /**
     * Same index walk again, turning each related pass entry into JSON through its own toJson, in
     * list order.
     */
    public JSONArray relatedPassIdsToJson(ArrayList<RelatedPassInfo> arrayList) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < arrayList.size(); i++) {
            array.put(arrayList.get(i).toJson());
        }
        return array;
    }
}
