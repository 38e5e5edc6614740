// Stand-in for Huawei AR Engine's ARPose (device AR with natives): holds a position and rotation.
package com.huawei.hiar;

public class ARPose {
    private final float[] translation;
    private final float[] rotation;

    public ARPose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }
}
