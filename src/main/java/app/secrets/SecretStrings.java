/*
 * Fills fifteen public string constants once, when the class is initialized, by passing hex
 * literals through the shared StringDecryptor. One static block runs top to bottom, keeping a
 * single working variable. For each literal it loads that literal, fetches the decryptor, and
 * replaces the variable with the decrypted text when that succeeds. At fixed points it copies the
 * variable into the next field. Callers only read the fields, and the first read of any of them
 * runs the whole block before the read returns.
 */
package app.secrets;

import app.crypto.StringDecryptor;

public class SecretStrings {

	/**
	 * Every field is a blank final, so the compiler requires the static block to assign each one
	 * exactly once on every path. Adding or removing a field means adding or removing its
	 * assignment in the block, or the class will not compile.
	 */
	public static final String secretA;
	public static final String secretB;
	public static final String secretC;
	public static final String secretD;
	public static final String secretE;
	public static final String secretF;
	public static final String secretG;
	public static final String secretH;
	public static final String secretI;
	public static final String secretJ;

	/**
	 * These five get no initializer at their declaration either; their values, like those above,
	 * come only from assignments in the static block, in the block's order.
	 */
	public static final String secretK;
	public static final String secretL;
	public static final String secretM;
	public static final String secretN;
	public static final String secretO;


	// Each value is decrypted at load time; if no decryptor is available or decryption fails,
	// the encrypted text itself is kept. Some entries are decrypted without being stored.
	static {

		// str is the only working variable for the whole block. It starts as a literal and each
		// step overwrites it, so whatever it holds when a field is assigned is what that field
		// keeps for the life of the class.
		String str = "0391FD858C345CF3380241D9BC22EB39";
		// The decryptor is fetched again before each literal instead of being kept from one call,
		// so a null here skips decryption for this literal only; the next step asks again.
		StringDecryptor stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				// When decrypt throws, the assignment never completes, so str still holds the hex
				// literal and that literal flows on as the value.
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				// The failure is printed and swallowed, so initialization continues and the
				// remaining fields are still set. An Error from decrypt is not an Exception, so it
				// escapes the block; the class then fails to initialize, and later uses of it
				// throw NoClassDefFoundError.
				e.printStackTrace();
			}
		}

		// Example of the fallback: if getInstance returns null, nothing is decrypted and secretA
		// ends up equal to this 32-character hex text, unchanged.
		str = "72C3D403CE5E67DCA0BB32A224762988";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Each field assignment copies str at that moment. Moving an assignment above or below a
		// neighbouring step changes which value the field receives.
		secretA = str;

		str = "73BA318EE6EB04739DBCB4263883AD11";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "142DBA783C03F85AAC302FF9D92EAE4E";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "107F52A90580A900069F9C9CA250E0B9A585120B9EC074DB1747D74AC239A101";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// Literals differ in length; this one has 96 hex characters. decrypt receives it exactly
		// as written.
		str = "066B427412E18DA7D26669256CEAB24C838357FD8DFD14990D5F38AA3FA8C7D5195E92345D18E121636759D56D5817AE";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Example: if decrypt throws while handling the 96-character literal above, secretB keeps
		// that whole literal as its value, and no exception reaches the caller.
		secretB = str;

		str = "021AC1B61A323776501139B5337EC546E57981763F045695C9472FAC9F2475F9";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "3B8C45CC14CF89C9A52D005A3D24CB6CBF2349D3881F0F800AB457DA609B389B";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Failures are handled per step, so fields can end up mixed. secretC may hold decrypted
		// text while secretB still holds hex, and nothing in the class records which is which.
		secretC = str;

		str = "C52D91C55E28A3B9AE5FB366305B4E58";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretD depends on the single 32-character literal just before it, so a failure there
		// affects this field and no other.
		secretD = str;

		str = "525E9264402C5CAB781A432BB4709A9D";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "F24C298AF88D86478C93543508886D0EA1680B31DEA77895255E752CCE28DD26";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// This literal has 128 hex characters, the longest length that appears in the block; on
		// failure secretE holds all 128 characters.
		str = "00EEE459E622AF2901BB49484516594B7B03A04342DE2F9222087ABC04AD570AE555D319DCFB01CE7E055A10AC0E39FBD6F12422088BC691472AF2855D75A9EC";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Reloading str from a literal at the start of each step means that any failure before
		// this point cannot leak into secretE.
		secretE = str;

		str = "975EF033759D61DD64E4B5DEED30AE7FFAB474A7CE8B20C96B3F6E11C42B660A9C78D65B617E58F2939E2A05C0809FDE";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretF and secretG each come from their own 96-character literal. Because str is reset
		// between them, a failure for one leaves the other unaffected.
		secretF = str;

		str = "87AD152D550124F3FDB9FC442E95C7C1CF73117C1DD155864992B6ACC531EE9E5BA4F88313EF5B7F2C50ADB1B3E6664D";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// The JVM runs this block once per class loader. Other threads that read these fields
		// during initialization wait until the block finishes, so none of them sees a field before
		// it is assigned.
		secretG = str;

		str = "99A0754A6E2842338CF458FC0DCA24D8";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "4E2779CCCD65BD789A99F02A8A531D45";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "E38EF34F67003AB4C881DC265B25A5C3";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "63CB880CC6B32CF068FB285CFB19CEE6B5BF1CD29173EC80A80F98D03BC84A6D";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// The value of secretH is whatever str holds after the step just above completes or fails.
		secretH = str;

		str = "1163F817C6E5AFA84ADC24094F7ADC31B2A30C4B8BCF2475E5683FCDE17C53D1";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretI is taken from a 64-character literal; with a null decryptor it holds exactly
		// those 64 characters.
		secretI = str;

		str = "3BF90B6CA0189D6D8D9227787CA558BF";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "C8088EF5D611738C82372DE1E7A6F8E8";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "94A34D5C527A616CDDE441ECF1782D43";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "21333B5DB574E0EA11F019B269065AB25AED69411C2363E04D1D64E009D0FF75";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "D997D93AFC7F42C89075FAA47BC235E6";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "A928CBEB3D38597A2705DECF4F889EE2B432FE739C8CED733DA625A683FBECAA457FA8FE23ECF1D998608840DA5C01BC";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "3DD016BEFC090C402F4A5C451FE00D03395427D1D8388E85993D0DC0B7B60F9011E94AB8000E3BF487A1879C13340D48";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "3CCCA2583EDAB6832AD49523678C5F7F";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		str = "AD7AC936D6867AA6736E4BB5BCE58706837C5CE0B3700B0E4D2152A15A4E77FE";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Each step repeats the same getInstance, null check and catch pattern. If the way
		// decryption is obtained changes, every copy must change the same way to keep the fields
		// consistent.
		secretJ = str;

		str = "BC69B670FD07462B43743C72CE132AFF";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "A3235E458CF8016CB17732DDB1BCF89D";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "6AB087A2258C001DA08CDD47E5358FC104C409BB51B0AE0DA4C07609CD83640C";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "A2991292E67A168EE792C927663514696E3A2B4F4FDC6872144EAA76AE80ABA7";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretK follows the same rule as the fields above: str at this moment, decrypted if the
		// last step succeeded, otherwise the literal.
		secretK = str;

		str = "A9B3EE507A7C26ACEA5D2773A12B3C13";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "7A8F04E9B377954E66CEFA3E0AC74AEF3BE98D4179DE146FD40BC35DEBBB9934";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "AA920EAF870DF0C663B2A3D2D77D2979E7F99FA28A2DE1E42D6B1D0AA5AE16BF6AC0D5F8427434E60A3DC2DC3F49416BD2A05C86D4CD2A6F28830701F7EF5815";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "07D498BE5969B05E4FD27B787546B359B4D2B44C7E8A59B4C827C15208815DE5";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "53EB5D192EF3A5BEB103197882858A58";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "02E60BF747B049F84A9F69FB5394766D";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "B8C6951A57E3CE709654A8BEA6C530ABADDAE60B2553F981F7094987BDB31D4770F7D0EFC416D5FBD0E98C3837DB1CF9";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// The literal feeding secretL is 96 characters long, so with no decryptor this field holds
		// 96 hex characters.
		secretL = str;

		str = "085B2BCCCA8C89ED7126F666450AD609";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "EDCA0B8A268E158265E0701F846E116CB189CD882EF80DE0FC4B7FBE5672D97CA103D3A051E6DE9D6ECC79F8B4695AB4";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "DE9A56C19C8EBE6AB899BE4699472F5A545B8BC1681569FC7C9999605823B101";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "EAF7A70F3DCCB20950A27F9382CA1D44";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "034A1BB9F8D1307FE8BFB7259631A9F7";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "14F0F242E255EE69E6B699CE58E6C26CD2E6B4F09C32324BA00A754928BA0EC5";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretM is copied from the 64-character literal just above and gets nothing from the
		// steps before it.
		secretM = str;

		str = "1C55487F3AA944AAB206F9D9D6FFAA315FF08809291FC3D5517CBD6663A98B3C";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// secretN comes from a single step; its fallback value is that step's 64-character
		// literal.
		secretN = str;

		str = "55B6103F5BDF2A730FE3640FED06EEE5";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "573B8FFD155C38B086F26C922EE376DF";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		str = "8A4B227E795138619DE32FDAD7336B3E";
		stringDecryptor = StringDecryptor.getInstance();
		if(stringDecryptor != null) {
			try {
				str = stringDecryptor.decrypt(str);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		// Last assignment in the block. After it all fifteen fields are set, which the compiler
		// verifies, and the class is ready to be read.
		secretO = str;

	}
}
