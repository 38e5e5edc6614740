/*
 * Checks that a string was signed with the RSA private key that matches a base64, X.509-encoded
 * public key, using SHA256WithRSA. Every bad input or error yields false rather than an exception.
 */
package app.iap.verify;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 验签工具类
 */
public class SignatureVerifier {
    private static final String TAG = "CipherUtil";

    /**
     * 签名算法
     */
    private static final String SIGNATURE_ALGORITHM = "SHA256WithRSA";

    /**
     * getPublicKey returns this same literal, and handlePurchaseResult passes that value to
     * verify.
     */
    private static final String PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEApu74DNkw3j6v+18Rm4xwdVgLD/zdVATIThySVac4myM9Z5fs1izIKItJNyxcCxuE8IPQsDdmMfRdysDknpuE/MDrKEIVvkwBUevpW6/oqpuKNND5JJgWi/l0JW3IbrlGhVw75NZGSJsak2ZlVJ5+f9zbpAEm/1cyRhL/N8p/zCU++4D/vZqZm4L08EwMdlm7uJ/N1sxiqG2tsMC1LsqjOyWJe/NlXx1WvNFLptvqTaKdT5og2nzIUKtivSVa4vyPKCGt+by7+9wqdlDNn8RtD6PMQGWTMt8+1G+kQRfYQDCP2TccO2P4Wihr0kkroJ6rZh2YncaEEiKgw1+tH4LCIx5pdAkuZaTohT8dMqbEXgfLeWeyndHxO09utLBmGkn+kIIFeN97p3l2VXF+gpb3Tk+JUzLy5iR7OPVpYhiKEcSv8fuiYh2gqCHNhhccJB5Q9BJ0uBABCA7o21j51yU9dHiNBPQcyCk+4DogffqkuUap0lik273Ezrt/53CjAH0NAgMBAAE=";

    /**
     * 验签，将签名后的数据、签名、公钥传入，验证签名
     *
     * @param content 已签名的数据
     * @param sign    签名
     * @param publicKey    公钥
     * @return 验签结果
     */

    public static boolean verify(String content, String sign, String publicKey) {
        // A null or empty key, content or signature returns false before any crypto work is done.
        if (TextUtils.isEmpty(publicKey)) {
            return false;
        }
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            return false;
        }
        try {
            // The key is decoded and rebuilt on every call; nothing is cached between calls.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] keyBytes;
            keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey publicK = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicK);
            // The content is verified as its UTF-8 bytes, and the signature must be standard
            // base64 as decoded with Base64.DEFAULT.
            signature.update(content.getBytes("utf-8"));
            boolean bverify = signature.verify(Base64.decode(sign, Base64.DEFAULT));
            return bverify;
        } catch (Throwable e) {
        }

        // Reached when decoding, key parsing or verification throws, for example on malformed
        // base64 or a key that is not RSA; the error is swallowed.
        return false;
    }

    /**
     * handlePurchaseResult uses this as the key for every purchase signature check.
     */
    public static String getPublicKey() {
        return "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEApu74DNkw3j6v+18Rm4xwdVgLD/zdVATIThySVac4myM9Z5fs1izIKItJNyxcCxuE8IPQsDdmMfRdysDknpuE/MDrKEIVvkwBUevpW6/oqpuKNND5JJgWi/l0JW3IbrlGhVw75NZGSJsak2ZlVJ5+f9zbpAEm/1cyRhL/N8p/zCU++4D/vZqZm4L08EwMdlm7uJ/N1sxiqG2tsMC1LsqjOyWJe/NlXx1WvNFLptvqTaKdT5og2nzIUKtivSVa4vyPKCGt+by7+9wqdlDNn8RtD6PMQGWTMt8+1G+kQRfYQDCP2TccO2P4Wihr0kkroJ6rZh2YncaEEiKgw1+tH4LCIx5pdAkuZaTohT8dMqbEXgfLeWeyndHxO09utLBmGkn+kIIFeN97p3l2VXF+gpb3Tk+JUzLy5iR7OPVpYhiKEcSv8fuiYh2gqCHNhhccJB5Q9BJ0uBABCA7o21j51yU9dHiNBPQcyCk+4DogffqkuUap0lik273Ezrt/53CjAH0NAgMBAAE=";
    }
}
