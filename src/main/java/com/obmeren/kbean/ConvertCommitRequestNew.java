/*
 * Holds a Device and an api string as public mutable fields.
 */
package com.obmeren.kbean;

import com.obmeren.bean.Device;

public class ConvertCommitRequestNew {
    public Device device;
    public String api;
}
