/*
 * The one host setting: when the system property app.server.url is set (for example
 * http://127.0.0.1:8080), every request the app sends goes to that base instead, keeping its path
 * and query, and carries the host it was meant for in the header X-Original-Host. Unset, the hosts
 * stay as the code writes them. Each OkHttp client adds it as an interceptor; HttpURLConnection
 * users open their connections through open.
 */
package app.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSetting implements Interceptor {
    public static final String PROPERTY = "app.server.url";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    /**
     * The URL a request for url goes to: url itself while the setting is unset or already names
     * the base's host and port.
     */
    public static HttpUrl resolve(HttpUrl url) {
        String setting = System.getProperty(PROPERTY);
        HttpUrl base = setting == null ? null : HttpUrl.parse(setting);
        if (base == null || (url.host().equals(base.host()) && url.port() == base.port())) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = resolve(request.url());
        if (url == request.url()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build());
    }

    /**
     * Opens a connection to url, or to the setting's base with the X-Original-Host header.
     */
    public static HttpURLConnection open(String url) throws IOException {
        HttpUrl original = HttpUrl.parse(url);
        if (original == null) {
            return (HttpURLConnection) new URL(url).openConnection();
        }
        HttpUrl target = resolve(original);
        HttpURLConnection connection = (HttpURLConnection) target.url().openConnection();
        if (target != original) {
            connection.setRequestProperty(ORIGINAL_HOST, original.host());
        }
        return connection;
    }
}
