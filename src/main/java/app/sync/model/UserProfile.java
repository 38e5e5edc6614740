package app.sync.model;

import org.json.JSONObject;

/**
 * Four optional string fields with ids 1, 2, 10 and 20. A null field is left out of both a()
 * outputs.
 */
public class UserProfile implements d.a.b.a_2 {
	
	public static final d.a.b.e.l EMPTY_KEY = new d.a.b.e.l("");
	/**
	 * The byte and short arguments are the type code and id that b() tests. Each key's pair must
	 * stay equal to its case label and type check there.
	 */
	public static final d.a.b.e.e KEY_TOKEN = new d.a.b.e.e("EB9E5E46237556C40CCB8846096A2FE4", (byte)11, (short)1, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_USER_ID = new d.a.b.e.e("72FB8215717934B6C6D3588AC4C56554", (byte)11, (short)2, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_EMAIL = new d.a.b.e.e("2021653F7D7EBB34622EC50F83B1A8DC", (byte)11, (short)10, CryptoCodec.getInstance());
	public static final d.a.b.e.e KEY_AVATAR_URL = new d.a.b.e.e("B8B0ED755C001E79D5364ECDC83721A6", (byte)11, (short)20, CryptoCodec.getInstance());

	public String token;
	public String userId;
	public String email;
	public String avatarUrl;

	@Override
	public void a(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).q();
		// Only non-null fields are written, in ascending id order. b() matches on id, so reading
		// does not depend on that order.
		if (token != null) {
			iprot.a(KEY_TOKEN);
			iprot.a(this.token);
			((d.a.b.e.f) iprot).p();
		}
		if (userId != null) {
			iprot.a(KEY_USER_ID);
			iprot.a(this.userId);
			((d.a.b.e.f) iprot).p();
		}
		if (email != null) {
			iprot.a(KEY_EMAIL);
			iprot.a(this.email);
			((d.a.b.e.f) iprot).p();
		}
		if (avatarUrl != null) {
			iprot.a(KEY_AVATAR_URL);
			iprot.a(this.avatarUrl);
			((d.a.b.e.f) iprot).p();
		}
		((d.a.b.e.f) iprot).p();
	}


	/**
	 * Nothing is cleared first, so fields missing from the input keep their current values. A
	 * repeated id overwrites the earlier value.
	 */
	@Override
	public void b(d.a.b.e.i iprot) throws d.a.b.c_2 {
		((d.a.b.e.f) iprot).n();
		d.a.b.e.l structDesc = d.a.b.e.f.D;

		// field type codes: 0 ends the struct, 11 is a string
		while (true) {
			d.a.b.e.e fieldDesc = iprot.b();
		  if (fieldDesc.b == 0) {
				((d.a.b.e.f) iprot).m();
				break;
		  }

			switch (fieldDesc.c) {
			case 1:
				if (fieldDesc.b == 11) {
					token = iprot.f();
				} else {
					// A known id with an unexpected type code goes to the same call as an unknown
					// id, so the field is left unchanged.
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 2:
				if (fieldDesc.b == 11) {
					userId = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 10:
				if (fieldDesc.b == 11) {
					email = iprot.f();
				} else {
					d.a.b.e.k.a(iprot, fieldDesc.b, Integer.MAX_VALUE);
				}
				break;
			case 20:
				if (fieldDesc.b == 11) {
					avatarUrl = iprot.f();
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
	public void a(JSONObject json) {
	// Null fields are omitted rather than put as JSON null.
	try {
			if (this.token != null) {
				json.put(KEY_TOKEN.a(), token);
			}
			if (this.userId != null) {
				json.put(KEY_USER_ID.a(), userId);
			}
			if (this.email != null) {
				json.put(KEY_EMAIL.a(), email);
			}
			if (this.avatarUrl != null) {
				json.put(KEY_AVATAR_URL.a(), avatarUrl);
			}
    } catch (Exception e) {
        // a(JSONObject) declares no checked exception, so the wrapped failure is thrown unchecked
        // through sneakyThrow.
        throw sneakyThrow(new d.a.b.c_2(e));
    }
	} 

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


}
