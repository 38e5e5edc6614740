/*
 * Converts a record of six strings and three numbers to and from a Thrift protocol and a JSON
 * object. Each field has a static TField key that gives write() its id and type code and gives
 * toJson() and fromJson() their JSON key through name(). Those ids and type codes must agree with
 * the case labels and type checks in read(). Strings are emitted only when non-null, while
 * revision, createdAt and updatedAt are emitted on every call. read() and fromJson() raise the
 * isset flags for the three numbers through the setter methods.
 */
package app.sync.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

public class SyncRecord implements TBase {
	
	public static final TStruct EMPTY_KEY = new TStruct("");
	/**
	 * Type code 11 marks a string field, and the six string keys take ids 1 to 6, which read()
	 * uses as its case labels.
	 */
	public static final TField KEY_NAME = new TField("31048278E45330541D7235618DD6CD52", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final TField KEY_TITLE = new TField("D6037FFE462BCD0DB5B4EB5BC491A65B", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final TField KEY_PATH = new TField("21AEA4A77D4FE10F9537E2C2DD559E29", (byte)11, (short)3, CryptoCodec.getInstance());
	public static final TField KEY_MIME_TYPE = new TField("4B92D10807C8AE9178C9EC94006B6975", (byte)11, (short)4, CryptoCodec.getInstance());
	public static final TField KEY_CHECKSUM = new TField("728171A09836242A6592502D7E743728", (byte)11, (short)5, CryptoCodec.getInstance());
	public static final TField KEY_OWNER = new TField("D92E710EC85F22B0D474D3F41FAFAFEA", (byte)11, (short)6, CryptoCodec.getInstance());
	/**
	 * Type code 8 here, and 10 on the two timestamps, must match the tests in read(). Changing a
	 * field's Java type means changing both places.
	 */
	public static final TField KEY_REVISION = new TField("F0A846CA9164FF9AC5822D4B1BEF3EF2738AED4F9DF5BC922BC190F35485BDEC", (byte)8, (short)7, CryptoCodec.getInstance());
	public static final TField KEY_CREATED_AT = new TField("442E7E46CAB432E9B528707CCEC561C6", (byte)10, (short)8, CryptoCodec.getInstance());
	public static final TField KEY_UPDATED_AT = new TField("28CA5EB74B0418F8299BD3DD432D596C", (byte)10, (short)9, CryptoCodec.getInstance());

	/**
	 * A null string means absent: it is left out of write() and toJson(), and equals() treats two
	 * nulls as equal.
	 */
	public String name;
	public String title;
	public String path;
	public String mimeType;
	public String checksum;
	public String owner;
	/**
	 * Primitives default to 0 and are written unconditionally, so a record never filled in still
	 * outputs revision 0 and both timestamps as 0.
	 */
	public int revision;
	public long createdAt;
	public long updatedAt;

	// isset id assignments
	private static final int __REVISION_ISSET_ID = 0;
	private static final int __CREATEDAT_ISSET_ID = 1;
	private static final int __UPDATEDAT_ISSET_ID = 2;
	/**
	 * One flag per primitive, indexed by the ISSET_ID constants, so a new primitive needs a new id
	 * and a larger array. Reads raise the flags and nothing clears them. write(), equals() and the
	 * JSON writer never consult them.
	 */
	public boolean[] __isset_bit_vector = new boolean[3];

	@Override
	public void write(TProtocol iprot) throws TException {
		// Fields go out in ascending id order, 1 through 9, and read() matches on id, so reading
		// does not depend on that order.
		iprot.writeStructBegin();
		if (name != null) {
			iprot.writeFieldBegin(KEY_NAME);
			iprot.writeString(this.name);
			iprot.writeFieldEnd();
		}
		if (title != null) {
			iprot.writeFieldBegin(KEY_TITLE);
			iprot.writeString(this.title);
			iprot.writeFieldEnd();
		}
		if (path != null) {
			iprot.writeFieldBegin(KEY_PATH);
			iprot.writeString(this.path);
			iprot.writeFieldEnd();
		}
		if (mimeType != null) {
			iprot.writeFieldBegin(KEY_MIME_TYPE);
			iprot.writeString(this.mimeType);
			iprot.writeFieldEnd();
		}
		if (checksum != null) {
			iprot.writeFieldBegin(KEY_CHECKSUM);
			iprot.writeString(this.checksum);
			iprot.writeFieldEnd();
		}
		if (owner != null) {
			iprot.writeFieldBegin(KEY_OWNER);
			iprot.writeString(this.owner);
			iprot.writeFieldEnd();
		}

		// The int and longs have no null state, so ids 7, 8 and 9 appear in every output even when
		// their isset flags are false.
		iprot.writeFieldBegin(KEY_REVISION);
		iprot.writeI32(this.revision);
		iprot.writeFieldEnd();

		iprot.writeFieldBegin(KEY_CREATED_AT);
		iprot.writeI64(this.createdAt);
		iprot.writeFieldEnd();

		iprot.writeFieldBegin(KEY_UPDATED_AT);
		iprot.writeI64(this.updatedAt);
		iprot.writeFieldEnd();

		iprot.writeFieldEnd();
	}


	@Override
	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		TStruct structDesc = TProtocol.ANONYMOUS_STRUCT;

		// field type codes: 0 ends the struct, 8 is an int, 10 a long, 11 a string
		while (true) {
			TField fieldDesc = iprot.readFieldBegin();
		  // Type 0 is the stop marker and carries no usable id, so the loop exits before reaching
		  // the switch.
		  if (fieldDesc.type == 0) {
				iprot.readFieldEnd();
				break;
		  }

			// A repeated id overwrites the earlier value. Ids absent from the input keep whatever
			// the object held before read() ran.
			switch (fieldDesc.id) {
			case 1:
				// A known id with the wrong type code is skipped rather than read. For example, id
				// 1 arriving with type 8 consumes the int and leaves name as it was.
				if (fieldDesc.type == 11) {
					name = iprot.readString();
				} else {
					// The depth limit of Integer.MAX_VALUE lets skip descend through nested values
					// without a practical cap.
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.type == 11) {
					title = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 3:
				if (fieldDesc.type == 11) {
					path = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 4:
				if (fieldDesc.type == 11) {
					mimeType = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 5:
				if (fieldDesc.type == 11) {
					checksum = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 6:
				if (fieldDesc.type == 11) {
					owner = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 7:
				// Only type 8 is read as revision, matching KEY_REVISION, and the flag is raised
				// only on this branch, so a mistyped id 7 leaves both value and flag untouched.
				if (fieldDesc.type == 8) {
					revision = iprot.readI32();
					setRevisionSet(true);
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 8:
				if (fieldDesc.type == 10) {
					createdAt = iprot.readI64();
					setCreatedAtSet(true);
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 9:
				if (fieldDesc.type == 10) {
					updatedAt = iprot.readI64();
					setUpdatedAtSet(true);
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			default:
				// Ids outside 1 to 9 are consumed and discarded, so extra fields in the input do
				// not end parsing.
				TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				break;
			}
			// Runs once per non-stop field after its value is consumed, whichever branch ran.
			iprot.readFieldEnd();
		}
	}

	/**
	 * Each setter writes one slot of __isset_bit_vector, chosen by its ISSET_ID, and leaves the
	 * field value itself unchanged.
	 */
	public void setRevisionSet(boolean value) {
	    __isset_bit_vector[__REVISION_ISSET_ID] = value;
	  }

	public void setCreatedAtSet(boolean value) {
	    __isset_bit_vector[__CREATEDAT_ISSET_ID] = value;
	  }

	public void setUpdatedAtSet(boolean value) {
	    __isset_bit_vector[__UPDATEDAT_ISSET_ID] = value;
	  }

	@Override
	public boolean equals(Object o) {
		// A string pair matches only when both are null or both are non-null and equal, so null
		// and the empty string differ. For example, name null against name "" fails at the first
		// test and returns false.
		boolean ok = false;
		if (o == null) {
			return ok;
		}

		if (o instanceof SyncRecord) {
			SyncRecord this_ = (SyncRecord) o;
			boolean this_present_name = this.name != null;
			boolean that_present_name = this_.name != null;
			if ((!(this_present_name || that_present_name)) || (this_present_name && that_present_name && this.name.equals(this_.name))) {
				boolean this_present_title = this.title != null;
				boolean that_present_title = this_.title != null;
				if ((!(this_present_title || that_present_title)) || (this_present_title && that_present_title && this.title.equals(this_.title))) {
					boolean this_present_path = this.path != null;
					boolean that_present_path = this_.path != null;
					if ((!(this_present_path || that_present_path)) || (this_present_path && that_present_path && this.path.equals(this_.path))) {
						boolean this_present_mimeType = this.mimeType != null;
						boolean that_present_mimeType = this_.mimeType != null;
						if ((!(this_present_mimeType || that_present_mimeType)) || (this_present_mimeType && that_present_mimeType && this.mimeType.equals(this_.mimeType))) {
							boolean this_present_checksum = this.checksum != null;
							boolean that_present_checksum = this_.checksum != null;
							if ((!(this_present_checksum || that_present_checksum)) || (this_present_checksum && that_present_checksum && this.checksum.equals(this_.checksum))) {
								boolean this_present_owner = this.owner != null;
								boolean that_present_owner = this_.owner != null;
								if ((!(this_present_owner || that_present_owner)) || (this_present_owner && that_present_owner && this.owner.equals(this_.owner))) {
									// Primitives are compared directly with ==, and all three must
									// match.
									if (this.revision == this_.revision && this.createdAt == this_.createdAt && this.updatedAt == this_.updatedAt) {
										ok = true;
										
									}
								}
							}
						}
					}
				}
			}
		}
		return ok;
	}

	@Override
	public int hashCode() {
		// Every instance returns 0, which keeps equal records at equal hashes.
		return 0;
	}

	@Override
	public void toJson(JSONObject json) {
	try {
			if (this.name != null) {
				// The JSON key is whatever KEY_NAME.name() returns, and fromJson() looks the value
				// up with the same call, so both sides use one key.
				json.put(KEY_NAME.name(), name);
			}
			if (this.title != null) {
				json.put(KEY_TITLE.name(), title);
			}
			if (this.path != null) {
				json.put(KEY_PATH.name(), path);
			}
			if (this.mimeType != null) {
				json.put(KEY_MIME_TYPE.name(), mimeType);
			}
			if (this.checksum != null) {
				json.put(KEY_CHECKSUM.name(), checksum);
			}
			if (this.owner != null) {
				json.put(KEY_OWNER.name(), owner);
			}
			// These three are put unconditionally, so toJson() output always has their keys, and
			// feeding it to fromJson() raises all three isset flags.
			json.put(KEY_REVISION.name(), revision);
			json.put(KEY_CREATED_AT.name(), createdAt);
			json.put(KEY_UPDATED_AT.name(), updatedAt);
    } catch (Exception e) {
        // toJson declares no checked exception, so the wrapped failure is thrown unchecked
        // through sneakyThrow.
        throw sneakyThrow(new TException(e));
    }
	} 

	/**
	 * Only keys present in the object are applied, and the other fields keep their current values.
	 * Any failure surfaces as TException.
	 */
	public void fromJson(JSONObject json) throws TException {
	try {
			if (json.has(KEY_NAME.name())) {
				// The has() guard keeps a missing key from overwriting the current value with
				// optString's default.
				name = json.optString(KEY_NAME.name());
			}
			if (json.has(KEY_TITLE.name())) {
				title = json.optString(KEY_TITLE.name());
			}
			if (json.has(KEY_PATH.name())) {
				path = json.optString(KEY_PATH.name());
			}
			if (json.has(KEY_MIME_TYPE.name())) {
				mimeType = json.optString(KEY_MIME_TYPE.name());
			}
			if (json.has(KEY_CHECKSUM.name())) {
				checksum = json.optString(KEY_CHECKSUM.name());
			}
			if (json.has(KEY_OWNER.name())) {
				owner = json.optString(KEY_OWNER.name());
			}
			if (json.has(KEY_REVISION.name())) {
				// The flag is raised whenever the key exists, even if optInt falls back to its
				// default of 0 for a value it cannot read as a number.
				revision = json.optInt(KEY_REVISION.name());
				setRevisionSet(true);
			}
			if (json.has(KEY_CREATED_AT.name())) {
				createdAt = json.optLong(KEY_CREATED_AT.name());
				setCreatedAtSet(true);
			}
			if (json.has(KEY_UPDATED_AT.name())) {
				updatedAt = json.optLong(KEY_UPDATED_AT.name());
				setUpdatedAtSet(true);
			}
        } catch (Exception e) {
            // The caught exception becomes the cause of the TException, matching the declared
            // throws clause.
            throw new TException(e);
        }
	} 

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast a no-op, so the checked exception propagates unchanged, and the
		// RuntimeException return type only lets callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}


}
