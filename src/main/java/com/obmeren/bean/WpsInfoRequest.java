// What WpsPdfConverter records about one conversion: the file, the task ids and the outcome.
package com.obmeren.bean;

/**
 * Sixteen fields, all Strings even for sizes, counts and times, with setters only and no getters;
 * any field never set stays null.
 */
public class WpsInfoRequest {
    private String convert_type;
    private String convert_os;
    private String convert_channel;
    private String convert_version;
    private String convert_pay_type;
    private String exp;
    private String convert_title;
    /**
     * A byte size held as text, so the caller converts the number before calling setConvert_byte.
     */
    private String convert_byte;
    private String page;
    private String md5;
    /**
     * convert_task_id, convert_fileid and convert_id are three separate ids, each with its own
     * setter; none is derived from another.
     */
    private String convert_task_id;
    private String convert_fileid;
    private String convert_id;
    private String convert_status;
    /**
     * err_code is independent of convert_status; nothing here ties an error code to a failed
     * status or clears it on success.
     */
    private String err_code;
    private String convert_time;

    /**
     * Each setter overwrites its field without checks, so the last call wins and passing null
     * clears the field.
     */
    public void setConvert_type(String convert_type) { this.convert_type = convert_type; }
    public void setConvert_os(String convert_os) { this.convert_os = convert_os; }
    public void setConvert_channel(String convert_channel) { this.convert_channel = convert_channel; }
    public void setConvert_version(String convert_version) { this.convert_version = convert_version; }
    public void setConvert_pay_type(String convert_pay_type) { this.convert_pay_type = convert_pay_type; }
    public void setExp(String exp) { this.exp = exp; }
    public void setConvert_title(String convert_title) { this.convert_title = convert_title; }
    public void setConvert_byte(String convert_byte) { this.convert_byte = convert_byte; }
    public void setPage(String page) { this.page = page; }
    public void setMd5(String md5) { this.md5 = md5; }
    public void setConvert_task_id(String convert_task_id) { this.convert_task_id = convert_task_id; }
    public void setConvert_fileid(String convert_fileid) { this.convert_fileid = convert_fileid; }
    public void setConvert_id(String convert_id) { this.convert_id = convert_id; }
    public void setConvert_status(String convert_status) { this.convert_status = convert_status; }
    public void setErr_code(String err_code) { this.err_code = err_code; }
    public void setConvert_time(String convert_time) { this.convert_time = convert_time; }
}
