// Stand-in for Apache Thrift's TStruct: a struct's name.
package org.apache.thrift.protocol;

public class TStruct {
    public final String name;

    public TStruct(String name) {
        this.name = name;
    }
}
