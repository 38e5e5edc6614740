package app.sync.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

/**
 * Four optional string fields with ids 1, 2, 10 and 20. A null field is left out of both write() and
 * toJson() output.
 */
public class UserProfile implements TBase {
	
	public static final TStruct EMPTY_KEY = new TStruct("");
	/**
	 * The byte and short arguments are the type code and id that read() tests. Each key's pair must
	 * stay equal to its case label and type check there.
	 */
	public static final TField KEY_TOKEN = new TField("EB9E5E46237556C40CCB8846096A2FE4", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final TField KEY_USER_ID = new TField("72FB8215717934B6C6D3588AC4C56554", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final TField KEY_EMAIL = new TField("2021653F7D7EBB34622EC50F83B1A8DC", (byte)11, (short)10, CryptoCodec.getInstance());
	public static final TField KEY_AVATAR_URL = new TField("B8B0ED755C001E79D5364ECDC83721A6", (byte)11, (short)20, CryptoCodec.getInstance());

	public String token;
	public String userId;
	public String email;
	public String avatarUrl;

	@Override
	public void write(TProtocol iprot) throws TException {
		iprot.writeStructBegin();
		// Only non-null fields are written, in ascending id order. read() matches on id, so reading
		// does not depend on that order.
		if (token != null) {
			iprot.writeFieldBegin(KEY_TOKEN);
			iprot.writeString(this.token);
			iprot.writeFieldEnd();
		}
		if (userId != null) {
			iprot.writeFieldBegin(KEY_USER_ID);
			iprot.writeString(this.userId);
			iprot.writeFieldEnd();
		}
		if (email != null) {
			iprot.writeFieldBegin(KEY_EMAIL);
			iprot.writeString(this.email);
			iprot.writeFieldEnd();
		}
		if (avatarUrl != null) {
			iprot.writeFieldBegin(KEY_AVATAR_URL);
			iprot.writeString(this.avatarUrl);
			iprot.writeFieldEnd();
		}
		iprot.writeFieldEnd();
	}


	/**
	 * Nothing is cleared first, so fields missing from the input keep their current values. A
	 * repeated id overwrites the earlier value.
	 */
	@Override
	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		TStruct structDesc = TProtocol.ANONYMOUS_STRUCT;

		// field type codes: 0 ends the struct, 11 is a string
		while (true) {
			TField fieldDesc = iprot.readFieldBegin();
		  if (fieldDesc.type == 0) {
				iprot.readFieldEnd();
				break;
		  }

			switch (fieldDesc.id) {
			case 1:
				if (fieldDesc.type == 11) {
					token = iprot.readString();
				} else {
					// A known id with an unexpected type code goes to the same call as an unknown
					// id, so the field is left unchanged.
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.type == 11) {
					userId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 10:
				if (fieldDesc.type == 11) {
					email = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 20:
				if (fieldDesc.type == 11) {
					avatarUrl = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				break;
			}
			iprot.readFieldEnd();
		}
	}

	@Override
	public boolean equals(Object o) {
		boolean ok = false;
		if (o == null) {
			return ok;
		}

		if (o instanceof UserProfile) {
			UserProfile this_ = (UserProfile) o;
			boolean this_present_token = this.token != null;
			boolean that_present_token = this_.token != null;
			// Two nulls count as equal. A null against any string, even an empty one, does not.
			if ((!(this_present_token || that_present_token)) || (this_present_token && that_present_token && this.token.equals(this_.token))) {
				boolean this_present_userId = this.userId != null;
				boolean that_present_userId = this_.userId != null;
				if ((!(this_present_userId || that_present_userId)) || (this_present_userId && that_present_userId && this.userId.equals(this_.userId))) {
					boolean this_present_email = this.email != null;
					boolean that_present_email = this_.email != null;
					if ((!(this_present_email || that_present_email)) || (this_present_email && that_present_email && this.email.equals(this_.email))) {
						boolean this_present_avatarUrl = this.avatarUrl != null;
						boolean that_present_avatarUrl = this_.avatarUrl != null;
						if ((!(this_present_avatarUrl || that_present_avatarUrl)) || (this_present_avatarUrl && that_present_avatarUrl && this.avatarUrl.equals(this_.avatarUrl))) {
							ok = true;
						}
					}
				}
			}
		}
		return ok;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal objects on equal hashes, whatever their fields hold.
		return 0;
	}

	@Override
	public void toJson(JSONObject json) {
	// Null fields are omitted rather than put as JSON null.
	try {
			if (this.token != null) {
				json.put(KEY_TOKEN.name(), token);
			}
			if (this.userId != null) {
				json.put(KEY_USER_ID.name(), userId);
			}
			if (this.email != null) {
				json.put(KEY_EMAIL.name(), email);
			}
			if (this.avatarUrl != null) {
				json.put(KEY_AVATAR_URL.name(), avatarUrl);
			}
    } catch (Exception e) {
        // toJson declares no checked exception, so the wrapped failure is thrown unchecked
        // through sneakyThrow.
        throw sneakyThrow(new TException(e));
    }
	} 

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
