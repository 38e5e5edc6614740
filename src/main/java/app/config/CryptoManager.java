/*
 * Lazily builds one shared StringDecryptor subclass through getInstance with double-checked
 * locking: an unlocked read returns an existing instance, and a caller that finds it null takes
 * the class lock and checks again before constructing.
 */
package app.config;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import app.crypto.StringDecryptor;

public class CryptoManager
  extends StringDecryptor
{
  public static CryptoManager instance = null;
  
  public CryptoManager()
    throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
  {
    super("YOUR_KEY_PLACEHOLDER_1", "YOUR_KEY_PLACEHOLDER_2");
  }
  
  public static CryptoManager getInstance()
  {
    CryptoManager current = instance;
    if (current != null) {
      return current;
    }
    synchronized (CryptoManager.class)
    {
      if (instance != null) {
        return instance;
      }
      try
      {
        // If construction throws, the trace is printed and null is returned, and instance stays
        // null, so a later call tries again.
        instance = new CryptoManager();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return instance;
    }
  }
}
