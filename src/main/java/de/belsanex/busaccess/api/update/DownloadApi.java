/*
 * Fetches one file by GET, passing its name as the filename query parameter and emitting the raw
 * response body.
 */
package de.belsanex.busaccess.api.update;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit2 service interface
 */
public interface DownloadApi {

    @GET("bluetooth/")
    Single<ResponseBody> getFile(@Query("filename") String filename);
}
