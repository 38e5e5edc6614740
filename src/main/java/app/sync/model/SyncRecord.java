package app.sync.model;

import org.json.JSONObject;

/**
 * Six optional strings with ids 1 to 6 and three primitives with ids 7 to 9. Primitives have no
 * null, so they are always written. __isset_bit_vector only records which ones a read supplied.
 */
public class SyncRecord implements d.a.b.a_2 {
	
	public static final d.a.b.e.l EMPTY_KEY = new d.a.b.e.l("");
	public static final d.a.b.e.e KEY_NAME = new d.a.b.e.e("31048278E45330541D7235618DD6CD52", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_TITLE = new d.a.b.e.e("D6037FFE462BCD0DB5B4EB5BC491A65B", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_PATH = new d.a.b.e.e("21AEA4A77D4FE10F9537E2C2DD559E29", (byte)11, (short)3, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_MIME_TYPE = new d.a.b.e.e("4B92D10807C8AE9178C9EC94006B6975", (byte)11, (short)4, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_CHECKSUM = new d.a.b.e.e("728171A09836242A6592502D7E743728", (byte)11, (short)5, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_OWNER = new d.a.b.e.e("D92E710EC85F22B0D474D3F41FAFAFEA", (byte)11, (short)6, CryptoCodec.getInstance());
	/**
	 * Type code 8 here, and 10 on the two timestamps, must match the tests in b(). Changing a
	 * field's Java type means changing both places.
	 */
	public static final d.a.b.e.e KEY_REVISION = new d.a.b.e.e("F0A846CA9164FF9AC5822D4B1BEF3EF2738AED4F9DF5BC922BC190F35485BDEC", (byte)8, (short)7, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_CREATED_AT = new d.a.b.e.e("442E7E46CAB432E9B528707CCEC561C6", (byte)10, (short)8, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_UPDATED_AT = new d.a.b.e.e("28CA5EB74B0418F8299BD3DD432D596C", (byte)10, (short)9, CryptoCodec.getInstance());

	public String name;
	public String title;
	public String path;
	public String mimeType;
	public String checksum;
	public String owner;
	public int revision;
	public long createdAt;
	public long updatedAt;

	// isset id assignments
	private static final int __REVISION_ISSET_ID = 0;
	private static final int __CREATEDAT_ISSET_ID = 1;
	private static final int __UPDATEDAT_ISSET_ID = 2;
	/**
	 * One flag per primitive, indexed by the ISSET_ID constants, so a new primitive needs a new id
	 * and a larger array. Reads raise the flags and nothing clears them. a(), equals() and the
	 * JSON writer never consult them.
	 */
	public boolean[] __isset_bit_vector = new boolean[3];

	@Override
	public void a(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).q();
		if (name != null) {
			iprot.a(KEY_NAME);
			iprot.a(this.name);
			((d.a.b.e.f) iprot).p();
		}
		if (title != null) {
			iprot.a(KEY_TITLE);
			iprot.a(this.title);
			((d.a.b.e.f) iprot).p();
		}
		if (path != null) {
			iprot.a(KEY_PATH);
			iprot.a(this.path);
			((d.a.b.e.f) iprot).p();
		}
		if (mimeType != null) {
			iprot.a(KEY_MIME_TYPE);
			iprot.a(this.mimeType);
			((d.a.b.e.f) iprot).p();
		}
		if (checksum != null) {
			iprot.a(KEY_CHECKSUM);
			iprot.a(this.checksum);
			((d.a.b.e.f) iprot).p();
		}
		if (owner != null) {
			iprot.a(KEY_OWNER);
			iprot.a(this.owner);
			((d.a.b.e.f) iprot).p();
		}

		// Written even when never set, so an unset revision goes out as 0 and unset timestamps as
		// 0L.
		iprot.a(KEY_REVISION);
		((d.a.b.e.f) iprot).a(this.revision);
		((d.a.b.e.f) iprot).p();

		iprot.a(KEY_CREATED_AT);
		((d.a.b.e.f) iprot).a(this.createdAt);
		((d.a.b.e.f) iprot).p();

		iprot.a(KEY_UPDATED_AT);
		((d.a.b.e.f) iprot).a(this.updatedAt);
		((d.a.b.e.f) iprot).p();

		((d.a.b.e.f) iprot).p();
	}


	@Override
	public void b(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).n();
		d.a.b.e.l structDesc = d.a.b.e.f.D;

		// field type codes: 0 ends the struct, 8 is an int, 10 a long, 11 a string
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
					name = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.b == 11) {
					title = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 3:
				if (fieldDesc.b == 11) {
					path = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 4:
				if (fieldDesc.b == 11) {
					mimeType = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 5:
				if (fieldDesc.b == 11) {
					checksum = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 6:
				if (fieldDesc.b == 11) {
					owner = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 7:
				if (fieldDesc.b == 8) {
					// The flag is raised only after a value of the expected type was read. A type
					// mismatch leaves both the value and the flag as they were.
					revision = iprot.c();
					setRevisionSet(true);
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 8:
				if (fieldDesc.b == 10) {
					createdAt = ((d.a.b.e.f) iprot).k();
					setCreatedAtSet(true);
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 9:
				if (fieldDesc.b == 10) {
					updatedAt = ((d.a.b.e.f) iprot).k();
					setUpdatedAtSet(true);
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
		boolean ok = false;
		if (o == null) {
			return ok;
		}

		if (o instanceof SyncRecord) {
			SyncRecord this_ = (SyncRecord) o;
			boolean this_present_name = this.name != null;
			boolean that_present_name = this_.name != null;
			// Two nulls count as equal. A null against any string, even an empty one, does not.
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
									// Primitives are compared by value alone, so an unset field
									// equals one explicitly set to 0.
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
		// A constant hash keeps equal objects on equal hashes, whatever their fields hold.
		return 0;
	}

	@Override
	public void a(JSONObject json) {
	try {
			if (this.name != null) {
				json.put(KEY_NAME.a(), name);
			}
			if (this.title != null) {
				json.put(KEY_TITLE.a(), title);
			}
			if (this.path != null) {
				json.put(KEY_PATH.a(), path);
			}
			if (this.mimeType != null) {
				json.put(KEY_MIME_TYPE.a(), mimeType);
			}
			if (this.checksum != null) {
				json.put(KEY_CHECKSUM.a(), checksum);
			}
			if (this.owner != null) {
				json.put(KEY_OWNER.a(), owner);
			}
			// Primitives are always put, even when unset, so passing this output to fromJson marks
			// all three as set.
			json.put(KEY_REVISION.a(), revision);
			json.put(KEY_CREATED_AT.a(), createdAt);
			json.put(KEY_UPDATED_AT.a(), updatedAt);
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
			if (json.has(KEY_NAME.a())) {
				name = json.optString(KEY_NAME.a());
			}
			if (json.has(KEY_TITLE.a())) {
				title = json.optString(KEY_TITLE.a());
			}
			if (json.has(KEY_PATH.a())) {
				path = json.optString(KEY_PATH.a());
			}
			if (json.has(KEY_MIME_TYPE.a())) {
				mimeType = json.optString(KEY_MIME_TYPE.a());
			}
			if (json.has(KEY_CHECKSUM.a())) {
				checksum = json.optString(KEY_CHECKSUM.a());
			}
			if (json.has(KEY_OWNER.a())) {
				owner = json.optString(KEY_OWNER.a());
			}
			if (json.has(KEY_REVISION.a())) {
				// optInt yields 0 for a value it cannot read as a number, and the flag is still
				// raised.
				revision = json.optInt(KEY_REVISION.a());
				setRevisionSet(true);
			}
			if (json.has(KEY_CREATED_AT.a())) {
				createdAt = json.optLong(KEY_CREATED_AT.a());
				setCreatedAtSet(true);
			}
			if (json.has(KEY_UPDATED_AT.a())) {
				updatedAt = json.optLong(KEY_UPDATED_AT.a());
				setUpdatedAtSet(true);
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
