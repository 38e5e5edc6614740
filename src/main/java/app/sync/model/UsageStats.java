package app.sync.model;

import org.json.JSONObject;

/**
 * Two optional strings with ids 1 and 2 and four longs with ids 3 to 6. The longs are always
 * written and always compared. __isset_bit_vector only records which ones a read supplied.
 */
public class UsageStats implements d.a.b.a_2 {
	
	public static final d.a.b.e.l EMPTY_KEY = new d.a.b.e.l("");
	public static final d.a.b.e.e KEY_LABEL = new d.a.b.e.e("411638C22912FD4145C7891BB62D04EA", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_DESCRIPTION = new d.a.b.e.e("7ED400ADFD253C0C901525652EBC6105", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_STARTED_AT = new d.a.b.e.e("EABA9169DD7371F779F25038AE1A5FDA", (byte)10, (short)3, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_ENDED_AT = new d.a.b.e.e("2102BBFF556E140509AC2F9E68423624", (byte)10, (short)4, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_USED_BYTES = new d.a.b.e.e("268CFDD468FC498069BBC09B8A0FDA1E", (byte)10, (short)5, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_QUOTA_BYTES = new d.a.b.e.e("5A21A0FDEFDD604772293F2593AB3BB7", (byte)10, (short)6, CryptoCodec.getInstance());

	public String label;
	public String description;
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
	 * One flag per long, indexed by the ISSET_ID constants. Here the flags are set directly rather
	 * than through setters, raised on read and never cleared.
	 */
	public boolean[] __isset_bit_vector = new boolean[4];

	@Override
	public void a(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).q();
		if (label != null) {
			iprot.a(KEY_LABEL);
			iprot.a(this.label);
			((d.a.b.e.f) iprot).p();
		}
		if (description != null) {
			iprot.a(KEY_DESCRIPTION);
			iprot.a(this.description);
			((d.a.b.e.f) iprot).p();
		}

		// Written regardless of the isset flags, so unset values go out as 0.
		iprot.a(KEY_STARTED_AT);
		((d.a.b.e.f) iprot).a(this.startedAt);
		((d.a.b.e.f) iprot).p();

		iprot.a(KEY_ENDED_AT);
		((d.a.b.e.f) iprot).a(this.endedAt);
		((d.a.b.e.f) iprot).p();

		iprot.a(KEY_USED_BYTES);
		((d.a.b.e.f) iprot).a(this.usedBytes);
		((d.a.b.e.f) iprot).p();

		iprot.a(KEY_QUOTA_BYTES);
		((d.a.b.e.f) iprot).a(this.quotaBytes);
		((d.a.b.e.f) iprot).p();

		((d.a.b.e.f) iprot).p();
	}


	@Override
	public void b(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).n();
		d.a.b.e.l structDesc = d.a.b.e.f.D;

		// field type codes: 0 ends the struct, 10 is a long, 11 a string
		while (true) {
			d.a.b.e.e fieldDesc = iprot.b();
		  if (fieldDesc.b == 0) {
				((d.a.b.e.f) iprot).m();
				break;
		  }

			// A repeated id overwrites the earlier value. Ids absent from the input keep whatever
			// the object held before b() ran.
			switch (fieldDesc.c) {
			case 1:
				if (fieldDesc.b == 11) {
					label = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.b == 11) {
					description = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 3:
				if (fieldDesc.b == 10) {
					startedAt = ((d.a.b.e.f) iprot).k();
					__isset_bit_vector[__STARTEDAT_ISSET_ID] = true;
				} else {
					// A known id with an unexpected type code goes to the same call as an unknown
					// id. Both the value and its flag stay unchanged.
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 4:
				if (fieldDesc.b == 10) {
					endedAt = ((d.a.b.e.f) iprot).k();
					__isset_bit_vector[__ENDEDAT_ISSET_ID] = true;
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 5:
				if (fieldDesc.b == 10) {
					usedBytes = ((d.a.b.e.f) iprot).k();
					__isset_bit_vector[__USEDBYTES_ISSET_ID] = true;
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 6:
				if (fieldDesc.b == 10) {
					quotaBytes = ((d.a.b.e.f) iprot).k();
					__isset_bit_vector[__QUOTABYTES_ISSET_ID] = true;
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			default:
				d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				break;
			}
			((d.a.b.e.f) iprot).m();
		}
	}

	@Override
	public boolean equals(Object o) {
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
					// Longs are compared by value only, so an unset field equals one set to 0.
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
		// A constant hash keeps equal objects on equal hashes, whatever their fields hold.
		return 0;
	}

	@Override
	public void a(JSONObject json) {
	try {
			if (this.label != null) {
				json.put(KEY_LABEL.a(), label);
			}
			if (this.description != null) {
				json.put(KEY_DESCRIPTION.a(), description);
			}
			// Longs are always put, even when unset, so passing this output to fromJson marks all
			// four as set.
			json.put(KEY_STARTED_AT.a(), startedAt);
			json.put(KEY_ENDED_AT.a(), endedAt);
			json.put(KEY_USED_BYTES.a(), usedBytes);
			json.put(KEY_QUOTA_BYTES.a(), quotaBytes);
    } catch (Exception e) {
        // a(JSONObject) declares no checked exception, so the wrapped failure is thrown unchecked
        // through sneakyThrow.
        throw sneakyThrow(new d.a.b.c_2(e));
    }
	} 

	/**
	 * Only keys present in the object are applied, and the other fields keep their current values.
	 * Any failure surfaces as d.a.b.c_2.
	 */
	public void fromJson(JSONObject json) throws d.a.b.c_2 {
	try {
			if (json.has(KEY_LABEL.a())) {
				label = json.optString(KEY_LABEL.a());
			}
			if (json.has(KEY_DESCRIPTION.a())) {
				description = json.optString(KEY_DESCRIPTION.a());
			}
			if (json.has(KEY_STARTED_AT.a())) {
				// optLong yields 0 for a value it cannot read as a number, and the flag is still
				// raised.
				startedAt = json.optLong(KEY_STARTED_AT.a());
				__isset_bit_vector[__STARTEDAT_ISSET_ID] = true;
			}
			if (json.has(KEY_ENDED_AT.a())) {
				endedAt = json.optLong(KEY_ENDED_AT.a());
				__isset_bit_vector[__ENDEDAT_ISSET_ID] = true;
			}
			if (json.has(KEY_USED_BYTES.a())) {
				usedBytes = json.optLong(KEY_USED_BYTES.a());
				__isset_bit_vector[__USEDBYTES_ISSET_ID] = true;
			}
			if (json.has(KEY_QUOTA_BYTES.a())) {
				quotaBytes = json.optLong(KEY_QUOTA_BYTES.a());
				__isset_bit_vector[__QUOTABYTES_ISSET_ID] = true;
			}
        } catch (Exception e) {
            throw new d.a.b.c_2(e);
        }
	} 

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
