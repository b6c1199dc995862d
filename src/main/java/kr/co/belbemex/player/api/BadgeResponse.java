/*
 * Gson target for a badge reply: the badge_count JSON field fills badgeCount.
 */
package kr.co.belbemex.player.api;

import com.google.gson.annotations.SerializedName;

public class BadgeResponse {
    @SerializedName("badge_count")
    public int badgeCount;
}
