// Stand-in for the modified Apache Thrift's TProtocol: the reads and writes that structs make (the app builds no protocol of its own).
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public abstract class TProtocol {
    public static final TStruct ANONYMOUS_STRUCT = new TStruct("");

    public abstract void writeStructBegin() throws TException;

    public abstract void writeFieldBegin(TField field) throws TException;

    public abstract void writeFieldEnd() throws TException;

    public abstract void writeString(String value) throws TException;

    public abstract void writeI32(int value) throws TException;

    public abstract void writeI64(long value) throws TException;

    public abstract void readStructBegin() throws TException;

    /** The next field's header; type 0 (stop) ends the struct. */
    public abstract TField readFieldBegin() throws TException;

    public abstract void readFieldEnd() throws TException;

    public abstract int readI32() throws TException;

    public abstract long readI64() throws TException;

    public abstract String readString() throws TException;
}
