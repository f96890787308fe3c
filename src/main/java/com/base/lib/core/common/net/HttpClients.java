/*
 * Builds OkHttp clients whose first interceptor sends a request to another scheme, host and port
 * when the system property maps its host there. When logging is on, a second interceptor prints
 * the URL after that rewrite. The property is read again on every request, so it can be changed
 * without building a new client.
 */
package com.base.lib.core.common.net;

import com.base.lib.core.common.log.LogConfig;
import com.base.lib.core.common.log.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the app's OkHttp clients. The system property {@value #REDIRECT}
 * ("host=http://127.0.0.1:port,...") sends requests for those fixed https hosts to a local server;
 * without it the real hosts are used.
 */
public final class HttpClients {
    public static final String REDIRECT = "app.http.redirect";

    private HttpClients() {
    }

    public static OkHttpClient create(boolean logging, boolean retryOnConnectionFailure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .addInterceptor(HttpClients::redirect);
        // Application interceptors run in the order they are added, so this one receives the
        // request the redirect step has already rewritten.
        if (logging) {
            builder.addInterceptor(chain -> {
                if (LogConfig.isLoggable(1)) {
                    Logger.log("http: " + chain.request().url());
                }
                return chain.proceed(chain.request());
            });
        }
        return builder.build();
    }

    static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // With the property unset, the split yields one empty entry, which matches nothing.
        for (String entry : System.getProperty(REDIRECT, "").split(",")) {
            int eq = entry.indexOf('=');
            // eq > 0 skips entries with an empty host or no '='. An unparsable target gives null,
            // so that entry is skipped.
            HttpUrl target = eq > 0 && entry.substring(0, eq).equals(request.url().host())
                    ? HttpUrl.parse(entry.substring(eq + 1)) : null;
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }
        return chain.proceed(request);
    }
}
