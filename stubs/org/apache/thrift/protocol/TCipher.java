// Stand-in for the modified Apache Thrift's field-name cipher: its key and IV are given, and it decodes nothing.
package org.apache.thrift.protocol;

public class TCipher {
    public TCipher(String key, String iv) {
    }
}
