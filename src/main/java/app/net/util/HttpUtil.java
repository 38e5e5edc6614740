/*
 * Builds query strings and runs blocking HTTP GET requests. httpGet passes the URL through
 * buildUrl, opens it with HostSetting.open, puts a TLS socket factory on HTTPS connections, and
 * reads the whole body into one string. Any exception it catches is printed and turns into a null
 * return.
 */
package app.net.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Map;

import app.net.HostSetting;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpUtil
{
  public static TrustManager trustAllManager = new X509TrustManager()
  {
    public void checkClientTrusted(X509Certificate[] chain, String authType) {}
    
    public void checkServerTrusted(X509Certificate[] chain, String authType) {}
    
    public X509Certificate[] getAcceptedIssuers()
    {
      return null;
    }
  };
  
  /**
   * Returns the response body with line breaks removed, or null when a URL, I/O, TLS key or
   * algorithm exception occurs; other runtime exceptions propagate after the finally block
   * releases the stream and connection.
   */
  public static String httpGet(String url, Map<String, String> params)
  {
    StringBuilder sb = null;
    HttpURLConnection conn = null;
    InputStream is = null;
    try
    {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // default trust managers, so server certificates are verified
      sslContext.init(null, null, null);
      url = buildUrl(url, params);
      conn = HostSetting.open(url);
      // The socket factory is set only on HTTPS connections; plain HTTP connections are used as
      // HostSetting.open returns them.
      if ((conn instanceof HttpsURLConnection)) {
        ((HttpsURLConnection)conn).setSSLSocketFactory(sslContext.getSocketFactory());
      }
      // Only the connect timeout is set, so reading the body can wait as long as the default read
      // timeout allows.
      conn.setConnectTimeout(10000);
      conn.setRequestMethod("GET");
      int responseCode = conn.getResponseCode();
      // A status other than 200 is only logged and the body is still read; for error statuses
      // HttpURLConnection.getInputStream throws an IOException, which leads to the null return.
      if (responseCode != 200) {
        System.out.println("Http错误码：" + responseCode);
      }
      is = conn.getInputStream();
      BufferedReader rd = new BufferedReader(new InputStreamReader(is));
      sb = new StringBuilder();
      String line;
      // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
      while ((line = rd.readLine()) != null)
      {
        sb.append(line);
      }
      try
      {
        rd.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      if (is != null) {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      conn.disconnect();
      return sb.toString();
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (KeyManagementException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (is != null) {
        try
        {
          is.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (conn != null) {
        conn.disconnect();
      }
    }
    // Reached only after a caught exception, because the success path returns inside the try.
    return null;
  }
  
  public static String buildUrl(String url, Map<String, String> params)
  {
    if (params == null) {
      return url;
    }
    StringBuilder builder = new StringBuilder(url);
    // An existing "?" means a query is already present, so the new pairs are joined with "&".
    if (url.contains("?")) {
      builder.append("&");
    } else {
      builder.append("?");
    }
    int i = 0;
    for (String key : params.keySet())
    {
      String value = params.get(key);
      // Entries with null values are skipped, and i counts only appended pairs, so no leading or
      // doubled "&" appears.
      if (value != null)
      {
        if (i != 0) {
          builder.append('&');
        }
        // Keys are appended as given; only values are URL-encoded.
        builder.append(key);
        builder.append('=');
        try
        {
          value = URLEncoder.encode(value, "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
          // If the encoding were unsupported, the raw value would be appended unencoded.
          e.printStackTrace();
        }
        builder.append(value);
        i++;
      }
    }
    return builder.toString();
  }
}
