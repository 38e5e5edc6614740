// Stand-in for Apache Thrift's TProtocolUtil: skips a value the reader does not know.
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public class TProtocolUtil {
    /** Reads past a value of the type (8 int, 10 long, 11 string, 12 struct), nesting at most maxDepth structs. */
    public static void skip(TProtocol prot, byte type, int maxDepth) throws TException {
        if (maxDepth <= 0) {
            throw new TException("maximum skip depth exceeded");
        }
        switch (type) {
            case 8:
                prot.readI32();
                break;
            case 10:
                prot.readI64();
                break;
            case 11:
                prot.readString();
                break;
            case 12:
                prot.readStructBegin();
                for (TField field = prot.readFieldBegin(); field.type != 0; field = prot.readFieldBegin()) {
                    skip(prot, field.type, maxDepth - 1);
                    prot.readFieldEnd();
                }
                prot.readFieldEnd();
                break;
            default:
                throw new TException("cannot skip type " + type);
        }
    }
}
