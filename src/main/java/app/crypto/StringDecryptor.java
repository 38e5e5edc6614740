package app.crypto;

/**
 * The decryptor that the hidden strings name (SecretStrings, CryptoManager, protoConstants' Crypt).
 * It holds no key and decodes nothing: getInstance gives no decryptor, so every caller keeps the
 * encoded text, as its own fallback does.
 */
public class StringDecryptor {
    public StringDecryptor(String key, String iv) {
    }

    public static StringDecryptor getInstance() {
        return null;
    }

    public String decrypt(String text) throws Exception {
        return text;
    }
}
