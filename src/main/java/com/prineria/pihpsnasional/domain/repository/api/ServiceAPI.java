package com.prineria.pihpsnasional.domain.repository.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit GET requests to any full URL, returning the body as String via Call or RxJava
 * Observable.
 */
public interface ServiceAPI {

    @GET
    Call<String> getApiCall(@Url String url);

    @GET
    Observable<String> getMultipleApiCall(@Url String url);
}
