// Stand-in for the modified Apache Thrift's TField: a field's name, type and id; the name stays the encoded text it is given.
package org.apache.thrift.protocol;

public class TField {
    private final String name;
    public final byte type;
    public final short id;

    /** The cipher is the one the name was encoded with; nothing here decodes it. */
    public TField(String name, byte type, short id, TCipher cipher) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public String name() {
        return name;
    }
}
