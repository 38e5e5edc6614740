/*
 * Holds a label, a description and four long values, and converts them between a Thrift protocol
 * and a JSON object. The TField keys fix each field's id, type code and JSON key, and read() must
 * keep the same ids and type codes in its switch. Both strings are left out when null, while
 * startedAt, endedAt, usedBytes and quotaBytes are written on every call. The isset slots are set
 * inline in read() and fromJson() rather than through setter methods.
 */
package app.sync.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.json.JSONObject;

public class UsageStats implements TBase {
	
	public static final TStruct EMPTY_KEY = new TStruct("");
	/**
	 * Ids run 1 to 6. The two strings use type 11 and the four numeric keys use type 10, which
	 * read() tests case by case.
	 */
	public static final TField KEY_LABEL = new TField("411638C22912FD4145C7891BB62D04EA", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final TField KEY_DESCRIPTION = new TField("7ED400ADFD253C0C901525652EBC6105", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final TField KEY_STARTED_AT = new TField("EABA9169DD7371F779F25038AE1A5FDA", (byte)10, (short)3, CryptoCodec.getInstance());
	public static final TField KEY_ENDED_AT = new TField("2102BBFF556E140509AC2F9E68423624", (byte)10, (short)4, CryptoCodec.getInstance());
	public static final TField KEY_USED_BYTES = new TField("268CFDD468FC498069BBC09B8A0FDA1E", (byte)10, (short)5, CryptoCodec.getInstance());
	public static final TField KEY_QUOTA_BYTES = new TField("5A21A0FDEFDD604772293F2593AB3BB7", (byte)10, (short)6, CryptoCodec.getInstance());

	public String label;
	public String description;
	/**
	 * All four numbers are long and default to 0, so an object never filled in still writes 0 for
	 * each.
	 */
	public long startedAt;
	public long endedAt;
	public long usedBytes;
	public long quotaBytes;

	// isset id assignments
	private static final int __STARTEDAT_ISSET_ID = 0;
	private static final int __ENDEDAT_ISSET_ID = 1;
	private static final int __USEDBYTES_ISSET_ID = 2;
	private static final int __QUOTABYTES_ISSET_ID = 3;
	/**
	 * Holds four slots indexed by the ISSET_ID constants, one per long. write(), equals() and
	 * toJson() ignore them, and neither read() nor fromJson() lowers a slot.
	 */
	public boolean[] __isset_bit_vector = new boolean[4];

	@Override
	public void write(TProtocol iprot) throws TException {
		// Fields are emitted in ascending id order, 1 to 6, and read() matches on id, so a reader
		// does not rely on that order.
		iprot.writeStructBegin();
		if (label != null) {
			iprot.writeFieldBegin(KEY_LABEL);
			iprot.writeString(this.label);
			iprot.writeFieldEnd();
		}
		if (description != null) {
			iprot.writeFieldBegin(KEY_DESCRIPTION);
			iprot.writeString(this.description);
			iprot.writeFieldEnd();
		}

		// The longs have no null state, so ids 3 to 6 are written on every call.
		iprot.writeFieldBegin(KEY_STARTED_AT);
		iprot.writeI64(this.startedAt);
		iprot.writeFieldEnd();

		iprot.writeFieldBegin(KEY_ENDED_AT);
		iprot.writeI64(this.endedAt);
		iprot.writeFieldEnd();

		iprot.writeFieldBegin(KEY_USED_BYTES);
		iprot.writeI64(this.usedBytes);
		iprot.writeFieldEnd();

		iprot.writeFieldBegin(KEY_QUOTA_BYTES);
		iprot.writeI64(this.quotaBytes);
		iprot.writeFieldEnd();

		iprot.writeFieldEnd();
	}


	@Override
	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		TStruct structDesc = TProtocol.ANONYMOUS_STRUCT;

		// field type codes: 0 ends the struct, 10 is a long, 11 a string
		while (true) {
			TField fieldDesc = iprot.readFieldBegin();
		  // Type 0 is the stop marker and is handled before the switch, since its id is not
		  // meaningful.
		  if (fieldDesc.type == 0) {
				iprot.readFieldEnd();
				break;
		  }

			// A repeated id overwrites the earlier value. Ids absent from the input keep whatever
			// the object held before read() ran.
			switch (fieldDesc.id) {
			case 1:
				// A known id with an unexpected type is skipped. For example, id 1 arriving with
				// type 10 consumes the long and leaves label unchanged.
				if (fieldDesc.type == 11) {
					label = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.type == 11) {
					description = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 3:
				// Only type 10 is accepted, matching KEY_STARTED_AT, and the slot is raised only
				// on this branch, so a mistyped id 3 leaves both value and slot as they were.
				if (fieldDesc.type == 10) {
					startedAt = iprot.readI64();
					__isset_bit_vector[__STARTEDAT_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 4:
				if (fieldDesc.type == 10) {
					endedAt = iprot.readI64();
					__isset_bit_vector[__ENDEDAT_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 5:
				if (fieldDesc.type == 10) {
					usedBytes = iprot.readI64();
					__isset_bit_vector[__USEDBYTES_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			case 6:
				if (fieldDesc.type == 10) {
					quotaBytes = iprot.readI64();
					__isset_bit_vector[__QUOTABYTES_ISSET_ID] = true;
				} else {
					TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				}
				break;
			default:
				// Unknown ids are consumed and dropped, so extra fields do not end the loop.
				TProtocolUtil.skip(iprot, fieldDesc.type, Integer.MAX_VALUE);
				break;
			}
			// Runs after every non-stop field, whether it was matched or skipped.
			iprot.readFieldEnd();
		}
	}

	@Override
	public boolean equals(Object o) {
		// Fields are checked in declaration order, and each string pair matches only when both are
		// null or both are equal, so null and "" differ. For example, label "a" against "a",
		// description null against null and startedAt 1 against 2 fails only at the numeric test.
		boolean ok = false;
		if (o == null) {
			return ok;
		}

		if (o instanceof UsageStats) {
			UsageStats this_ = (UsageStats) o;
			boolean this_present_label = this.label != null;
			boolean that_present_label = this_.label != null;
			if ((!(this_present_label || that_present_label)) || (this_present_label && that_present_label && this.label.equals(this_.label))) {
				boolean this_present_description = this.description != null;
				boolean that_present_description = this_.description != null;
				if ((!(this_present_description || that_present_description)) || (this_present_description && that_present_description && this.description.equals(this_.description))) {
					// All four longs must match exactly.
					if (this.startedAt == this_.startedAt && this.endedAt == this_.endedAt && this.usedBytes == this_.usedBytes && this.quotaBytes == this_.quotaBytes) {
						ok = true;
						
					}
				}
			}
		}
		return ok;
	}

	@Override
	public int hashCode() {
		// Every instance returns 0, which keeps equal objects at equal hashes.
		return 0;
	}

	@Override
	public void toJson(JSONObject json) {
	try {
			if (this.label != null) {
				// JSON keys come from KEY_LABEL.name() and the matching calls on the other keys,
				// which fromJson() uses for its lookups as well.
				json.put(KEY_LABEL.name(), label);
			}
			if (this.description != null) {
				json.put(KEY_DESCRIPTION.name(), description);
			}
			// The four longs are put on every call, so passing this output through fromJson()
			// raises all four isset slots.
			json.put(KEY_STARTED_AT.name(), startedAt);
			json.put(KEY_ENDED_AT.name(), endedAt);
			json.put(KEY_USED_BYTES.name(), usedBytes);
			json.put(KEY_QUOTA_BYTES.name(), quotaBytes);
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
			// Each has() check keeps a missing key from resetting the field to the opt method's
			// default.
			if (json.has(KEY_LABEL.name())) {
				label = json.optString(KEY_LABEL.name());
			}
			if (json.has(KEY_DESCRIPTION.name())) {
				description = json.optString(KEY_DESCRIPTION.name());
			}
			if (json.has(KEY_STARTED_AT.name())) {
				// The slot is raised whenever the key exists, even when optLong falls back to 0
				// because the value is not numeric.
				startedAt = json.optLong(KEY_STARTED_AT.name());
				__isset_bit_vector[__STARTEDAT_ISSET_ID] = true;
			}
			if (json.has(KEY_ENDED_AT.name())) {
				endedAt = json.optLong(KEY_ENDED_AT.name());
				__isset_bit_vector[__ENDEDAT_ISSET_ID] = true;
			}
			if (json.has(KEY_USED_BYTES.name())) {
				usedBytes = json.optLong(KEY_USED_BYTES.name());
				__isset_bit_vector[__USEDBYTES_ISSET_ID] = true;
			}
			if (json.has(KEY_QUOTA_BYTES.name())) {
				quotaBytes = json.optLong(KEY_QUOTA_BYTES.name());
				__isset_bit_vector[__QUOTABYTES_ISSET_ID] = true;
			}
        } catch (Exception e) {
            // The caught exception becomes the cause of the TException.
            throw new TException(e);
        }
	} 

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns this cast into a no-op, so the checked TException leaves toJson()
		// unchanged, and the RuntimeException return type lets the call site be written as a
		// throw.
		throw (T) thrown;
	}


}
