/*
 * Supplies one shared CryptoCodec, built lazily from two fixed strings passed to the TCipher
 * constructor, which the model classes hand to each TField key they declare.
 */
package app.sync.model;

import org.apache.thrift.protocol.TCipher;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoCodec extends TCipher {

    public static CryptoCodec instance = null;
    
    public CryptoCodec() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException{
        super(
            "2AD6D6F5D92054F89E8EF003C58D06C0", 
            "1EF4ADF707405E0B13E21939EF35DCB2"
        );
    }

    public static CryptoCodec getInstance() {
        if(instance == null) {
            synchronized(CryptoCodec.class) {
                if(instance == null) {
                    // If construction throws, the stack trace is printed and null is returned, and
                    // the next call attempts construction again.
                    try {
                        instance = new CryptoCodec();
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }
}
