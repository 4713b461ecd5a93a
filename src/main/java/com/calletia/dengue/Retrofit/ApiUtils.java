/*
 * Each call asks ApiClient for a client whose base URL comes from the system property
 * dengue.base.url, falling back to BASE_URL.
 */
package com.calletia.dengue.Retrofit;

public class ApiUtils {

    private static final String BASE_URL = "https://backend.example/production/dengue/";

    public static ApiInterface getApiInterface() {
        return ApiClient.getApiClient(System.getProperty("dengue.base.url", BASE_URL)).create(ApiInterface.class);
    }
}
