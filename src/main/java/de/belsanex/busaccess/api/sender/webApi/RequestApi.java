package de.belsanex.busaccess.api.sender.webApi;

import i.b.e0.b.y;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit2 service interface
 */
public interface RequestApi {

    /**
     * All three calls post the same request type and return the same response type; only the
     * endpoint path differs.
     */
    @POST("serviceRequest")
    y<RequestApiResponse> service(@Body RequestApiRequest request);

    @POST("stopRequest")
    y<RequestApiResponse> stop(@Body RequestApiRequest request);

    @POST("doorsignalRequest")
    y<RequestApiResponse> doorsignal(@Body RequestApiRequest request);
}
