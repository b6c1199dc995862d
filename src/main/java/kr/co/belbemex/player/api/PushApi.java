/*
 * Retrofit GET to badge; each map entry becomes a query parameter, the reply a BadgeResponse.
 */
package kr.co.belbemex.player.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PushApi {
    @GET("badge")
    Call<BadgeResponse> getBadgeCount(@QueryMap Map<String, String> params);
}
