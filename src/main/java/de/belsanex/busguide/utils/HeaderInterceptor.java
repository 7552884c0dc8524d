/*
 * Copies the bundleIdentifier and appVersion query parameters of each outgoing OkHttp request into
 * headers of the same names, then continues the chain with the rebuilt request.
 */
package de.belsanex.busguide.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        String bundleIdentifier = chain.request().url().queryParameter("bundleIdentifier");
        String appVersion = chain.request().url().queryParameter("appVersion");

        // addHeader appends, so any header already present under these names stays alongside the
        // new one.
        Request compressedRequest = chain.request().newBuilder()
                .addHeader("bundleIdentifier",bundleIdentifier)
                .addHeader("appVersion",appVersion)
                .build();

        return chain.proceed(compressedRequest);
    }
}
