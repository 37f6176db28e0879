/*
 * Retrofit GET endpoints that take a complete URL and return the body as a String, either as a
 * Call or as an RxJava Observable.
 */
package com.normevan.hargapangan.domain.repository.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServiceAPI {
    @GET
    Call<String> getApiCall(@Url String url);

    @GET
    Observable<String> getMultipleApiCall(@Url String url);
}
