/*
 * Turns incoming push data messages into two things at once: a dialog activity and a system
 * notification. onMessageReceived passes a non-empty data map on only while PushUtil reports push
 * as enabled. handleMessageData pulls the optional fields out of the map and picks a path. A
 * link_url of "alarm" selects the alarm notification; anything else gets the regular one, with a
 * picture when image_url can be downloaded. Both show methods start MessageAlertActivity before
 * posting under the shared notificationId, so a newer push replaces the older notification.
 * onNewToken stores each refreshed token through PushUtil.
 */
package kr.co.belbemex.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

import kr.co.belbemex.player.util.PushUtil;
import kr.co.belbemex.player.util.StringUtil;

/**
 * Class Title : EBSFireBaseMessagingService
 * Description : EBS FireBase Messaging Service
 */
public class EBSFireBaseMessagingService extends FirebaseMessagingService {

    /** Notification id */
    private int notificationId = 1024;

    /**
     * show AlarmNotification
     */
    private void showAlarmNotification(Context context, String title, String message) {
        // Starts the alert activity with a null URL, so confirming it opens MainActivity without a
        // web_url extra.
        startMessageAlert(title, message, null);

        Intent alarmIntent = new Intent(context, MainActivity.class);
        // Request code 0 and the MainActivity target match the PendingIntent in showNotification,
        // so FLAG_UPDATE_CURRENT makes whichever call runs last set the extras of the shared
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        builder.setSmallIcon(R.drawable.ic_notification);
        // The title argument goes only to the alert activity; the notification header always shows
        // the app name.
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(uri);
        // The LED uses colorPrimary, on for 2000 ms and off for 4000 ms.
        builder.setLights(getResources().getColor(R.color.colorPrimary), 2000, 4000);
        builder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(context.getResources().getString(R.string.app_name));
        bigText.bigText(message);
        builder.setContentText(message);
        builder.setStyle(bigText);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // showNotification registers the same channel id with IMPORTANCE_DEFAULT, and Android
            // keeps the importance from the first registration of a channel id, so whichever path
            // runs first fixes it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // notificationId never changes from 1024, so each push replaces the last notification,
            // and MessageAlertActivity cancels it by that same number.
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * show Notification
     */
    private void showNotification(Context context, String ticker, String title, String message, Bitmap picture, String linkUrl) {
        // linkUrl reaches the alert activity as "url" and MainActivity as "web_url", so both entry
        // points open the same page.
        startMessageAlert(title, message, linkUrl);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("web_url", linkUrl);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setTicker(ticker);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(uri);
        builder.setContentIntent(pendingIntent);

        // A downloaded bitmap expands to a picture with the message as its summary; without one
        // the message is shown as expanded text.
        if (picture != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.setBigContentTitle(context.getResources().getString(R.string.app_name));
            style.bigPicture(picture);
            style.setSummaryText(message);
            builder.setStyle(style);
        } else {

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.setBigContentTitle(context.getResources().getString(R.string.app_name));
            bigText.bigText(message);
            builder.setContentText(message);
            builder.setStyle(bigText);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * start MessageAlert
     */
    private void startMessageAlert(String title, String message, String url) {
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service context;
        // CLEAR_TOP removes activities above an existing MessageAlertActivity in its task.
        Intent intent = new Intent(this, MessageAlertActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * handle MessageData
     */
    private void handleMessageData(Map<String, String> data) {

        // Every field is optional: title falls back to the app name and the rest stay null, so a
        // push without "message" shows no body text.
        String ticker = null;
        String title = null;
        String message = null;
        String linkUrl = null;
        String imageUrl = null;

        try {
            if (StringUtil.isNotEmpty(data.get("ticker"))) {
                // The UTF-8 round trip leaves ordinary text unchanged; the catch below exists
                // because these charset-name overloads declare a checked exception.
                ticker = new String(data.get("ticker").getBytes("utf-8"), "utf-8");
            }

            if (StringUtil.isNotEmpty(data.get("title"))) {
                title = new String(data.get("title").getBytes("utf-8"), "utf-8");
            } else {
                title = getApplicationContext().getResources().getString(R.string.app_name);
            }

            if (StringUtil.isNotEmpty(data.get("message"))) {
                message = new String(data.get("message").getBytes("utf-8"), "utf-8");
            }

            if (StringUtil.isNotEmpty(data.get("link_url"))) {
                linkUrl = new String(data.get("link_url").getBytes("utf-8"), "utf-8");
            }

            if (StringUtil.isNotEmpty(data.get("image_url"))) {
                imageUrl = new String(data.get("image_url").getBytes("utf-8"), "utf-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // the link url doubles as the alarm marker
        if (StringUtil.isEqual(linkUrl, "alarm")) {
            // The alarm path ignores ticker and image_url and passes no URL onward.
            showAlarmNotification(getApplicationContext(), title, message);
        } else {

            Bitmap picture = null;

            if (StringUtil.isNotEmpty(imageUrl)) {

                try {
                    // The download blocks the calling thread. An IOException, or data decodeStream
                    // cannot decode, leaves picture null, and the text layout is used.
                    picture = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (picture != null) {
                    showNotification(getApplicationContext(), ticker, title, message, picture, linkUrl);
                } else {
                    showNotification(getApplicationContext(), ticker, title, message, null, linkUrl);
                }
            } else {
                showNotification(getApplicationContext(), ticker, title, message, null, linkUrl);
            }
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Notification-only messages arrive with an empty data map and are ignored here; data
        // messages are dropped entirely while push is disabled.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();

            if (PushUtil.isPushEnabled(getApplicationContext())) {
                handleMessageData(data);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // MessageAlertActivity later sends this stored token as push_id when it asks for the badge
        // count.
        super.onNewToken(token);
        PushUtil.setPushId(getApplicationContext(), token);
    }
}
