/*
 * Builds and posts the player's ongoing notification from a custom layout that shows the current
 * title, a play/pause button and a close button. send reads the title and playing state from the
 * player2 field held by MediaNotification. It wires the two buttons to broadcast PendingIntents
 * for the toggle and close actions and passes the finished builder to the inherited
 * sendNotificationBuilder. The button icon reflects the state only at build time, so the
 * notification stays current only if send is called again on each change, as DogMediaSession does.
 */
package kr.ixtevio.lib.zoneplayer.service.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.R;
import kr.ixtevio.lib.zoneplayer.gui.video.ZonePlayer2Activity;
import kr.ixtevio.lib.zoneplayer.service.player.DogPlayer;

public class CustomStyleNotification extends MediaNotification {

    public CustomStyleNotification(Context context, MediaSessionCompat.Token token, DogPlayer player, Intent intent) {
        super(context, token, player, intent);
        tagName = "CustomStyleNotification";
    }

    @Override
    public synchronized void send() {

        if (!isOpen()) {
            return;
        }

        if (player2 == null) {
            return;
        }

        Intent startActivityIntent = new Intent(context.getApplicationContext(), ZonePlayer2Activity.class);

        PendingIntent activityPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, startActivityIntent, 0);
        // A broadcast receiver must match these exact action strings to handle the two buttons.
        PendingIntent toggleIntent = createBroadcastIntent("kr.ixtevio.lib.zoneplayer.ACTION_TOGGLE");
        PendingIntent closeIntent = createBroadcastIntent("kr.ixtevio.lib.zoneplayer.ACTION_CLOSE");

        RemoteViews content = new RemoteViews(context.getPackageName(), R.layout.notification_sound_mode);

        // A blank title shows as empty text rather than a placeholder.
        content.setTextViewText(R.id.tv_title, StringUtil.isNotBlank(player2.getTitle()) ? player2.getTitle() : "");

        content.setImageViewResource(R.id.view_play_pause, player2.isPlaying() ? R.drawable.baseline_pause_circle_outline_white : R.drawable.baseline_play_circle_outline_white);
        content.setOnClickPendingIntent(R.id.view_play_pause, toggleIntent);
        content.setOnClickPendingIntent(R.id.view_close, closeIntent);

        // On API 26 and later a notification is shown only if a channel with the id "channelId1"
        // exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "channelId1");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder
                    .setSmallIcon(R.drawable.ic_graphic_eq_white)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(content)
                    .setContent(content)
                    .setPriority(4)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true);
        } else {
            // Before API 26 no priority or category is set, and the small icon drawable depends on
            // whether the device is at API 21 or later.
            builder
                    .setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.ic_graphic_eq_white : R.drawable.baseline_graphic_eq_white)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(content)
                    .setContent(content)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true);
        }

        sendNotificationBuilder(builder);
    }
}
