// The app and device description sent with most requests (ApiService.buildDevice fills it).
package com.obmeren.bean;

/**
 * Write-only from Java: setters fill it and no getter reads it back; each field left unset stays
 * null, or 0 for the int fields.
 */
public class Device {
    private String pkgname;
    private String vername;
    /**
     * Unlike vername, the version code is an int, so when it is unset it is 0 rather than null.
     */
    private int vercode;
    private String android_id;
    private String brand;
    private String model;
    /**
     * os_sdk is held as a string even though vercode is a number; each setter stores exactly the
     * value it is given.
     */
    private String os_sdk;
    private String os;
    private String os_ver;
    private String oaid;
    private String aaid;
    private String vaid;
    private String mac;
    private String channel;
    private String gaid;
    private String ua;
    private String signature;
    private String uuid;
    /**
     * Both iap fields are ints, not booleans, so any integer can be stored and an unset one stays
     * 0.
     */
    private int huawei_iap;
    private int honor_iap;

    /**
     * Each setter overwrites its field without any checks; null and empty strings are stored as
     * they are.
     */
    public void setPkgname(String pkgname) { this.pkgname = pkgname; }
    public void setVername(String vername) { this.vername = vername; }
    public void setVercode(int vercode) { this.vercode = vercode; }
    public void setAndroid_id(String android_id) { this.android_id = android_id; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setModel(String model) { this.model = model; }
    public void setOs_sdk(String os_sdk) { this.os_sdk = os_sdk; }
    public void setOs(String os) { this.os = os; }
    public void setOs_ver(String os_ver) { this.os_ver = os_ver; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public void setAaid(String aaid) { this.aaid = aaid; }
    public void setVaid(String vaid) { this.vaid = vaid; }
    public void setMac(String mac) { this.mac = mac; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setGaid(String gaid) { this.gaid = gaid; }
    public void setUa(String ua) { this.ua = ua; }
    public void setSignature(String signature) { this.signature = signature; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setHuawei_iap(int huawei_iap) { this.huawei_iap = huawei_iap; }
    public void setHonor_iap(int honor_iap) { this.honor_iap = honor_iap; }
}
