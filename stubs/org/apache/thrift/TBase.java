// Stand-in for the modified Apache Thrift's TBase: a struct that writes and reads itself through a protocol, and writes itself as JSON.
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;
import org.json.JSONObject;

public interface TBase {
    void write(TProtocol oprot) throws TException;

    void read(TProtocol iprot) throws TException;

    void toJson(JSONObject json);
}
