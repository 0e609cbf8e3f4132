/*
 * Declares the Retrofit HTTP calls as RxJava Observables. Each takes its full target address
 * through @Url, so the caller supplies the base. Posts are form-encoded or multipart, and
 * downloads stream the raw body.
 */
package com.torritor.mixture.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求管理类
 */
public interface NetApi {
    @FormUrlEncoded
    @POST()
    Observable<String> doPost(@Url() String url, @FieldMap Map<String, String> body);

    @GET()
    Observable<String> doGet(@Url() String url);

    @GET()
    @Streaming
    Observable<ResponseBody> downloadFile(@Url() String url);

    @GET()
    Observable<String> logout(@Url() String url, @Query("token") String token);

    /**
     * The code argument is sent as user_name and loginName as password.
     */
    @FormUrlEncoded
    @POST()
    Observable<String> login(@Url() String url, @Field("user_name")String code, @Field("password")String loginName);

    @Multipart
    @POST()
    Observable<String> imagePost(@Url() String url, @Part List<MultipartBody.Part> parts);

}
