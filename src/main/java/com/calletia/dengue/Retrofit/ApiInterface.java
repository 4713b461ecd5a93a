/*
 * Retrofit endpoint definitions, where each method returns a Call that sends a GET to its relative
 * path under the client's base URL. A Call does nothing until it is executed or enqueued, and each
 * Call can run only once.
 */
package com.calletia.dengue.Retrofit;

import com.calletia.dengue.Module.Legal.ResLegal;
import com.calletia.dengue.Module.LocationRes.LocationRes;
import com.calletia.dengue.Module.Public.PublicRes;
import com.calletia.dengue.Module.Response.DetailsOneObject;
import com.calletia.dengue.Module.VideoResponse.LinkObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("object")
    Call<ArrayList<DetailsOneObject>> getObjectDetails();

    @GET("location")
    Call<LocationRes> getLocationList();

    @GET("public")
    Call<ArrayList<PublicRes>> getPublicList();

    /**
     * Both video endpoints share LinkObject as their body type.
     */
    @GET("video_object")
    Call<LinkObject> getVideoObjectDetails();

    @GET("video_public")
    Call<LinkObject> getPublicVideo();

    @GET("new_legal")
    Call<ResLegal> getLegal();

}
