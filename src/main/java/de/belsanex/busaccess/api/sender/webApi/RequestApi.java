/*
 * Declares three Retrofit POST calls; each sends a RequestApiRequest as the request body and
 * yields one RequestApiResponse, or an error, through a Single.
 */
package de.belsanex.busaccess.api.sender.webApi;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit2 service interface
 */
public interface RequestApi {

    @POST("serviceRequest")
    Single<RequestApiResponse> service(@Body RequestApiRequest request);

    @POST("stopRequest")
    Single<RequestApiResponse> stop(@Body RequestApiRequest request);

    @POST("doorsignalRequest")
    Single<RequestApiResponse> doorsignal(@Body RequestApiRequest request);
}
