/*
 * Connects one DogPlayer to the system media controls through a MediaSessionCompat and a
 * MediaNotification. The constructor builds the session, wiring media-button broadcasts to
 * DogMediaButtonReceiver, an initial playback state, the transport callback and the session
 * activity, then creates the notification from the session token. Player events arrive through the
 * onPlayerChange methods, which push fresh metadata or playback state to the session and resend
 * the notification. Commands from controllers and hardware buttons arrive through the callback and
 * are forwarded to the player. open and close toggle the session and notification, destory
 * releases them, and all methods that touch the player synchronize on this instance.
 */
package kr.ixtevio.lib.zoneplayer.service.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import kr.ixtevio.lib.util.StringUtil;
import kr.ixtevio.lib.zoneplayer.R;
import kr.ixtevio.lib.zoneplayer.service.player.DogPlayer;
import kr.ixtevio.lib.zoneplayer.service.receiver.DogMediaButtonReceiver;
import kr.ixtevio.lib.zoneplayer.service.state.PlayerState;

public class DogMediaSession {

    /**
     * Serves both as the session tag and as the log prefix.
     */
    public static final String TAG_NAME = "MediaSession";

    private Context context = null;
    private Context application = null;
    private DogPlayer player = null;

    /**
     * Null until createMediaSession runs and again after destory; the methods that touch the
     * session check it first.
     */
    protected MediaSessionCompat mediaSession = null;
    /**
     * Created last in createMediaSession and cleared together with the session in destory.
     */
    private MediaNotification mediaNotification = null;

    public DogMediaSession(Context context, DogPlayer player, Intent intent) {
        this.context = context;
        this.application = context.getApplicationContext();
        this.player = player;
        createMediaSession(intent);
    }

    /**
     * Hands the new player to the notification as well, but pushes no new state; the session picks
     * the player up on its next event.
     */
    public synchronized void setDogPlayer(DogPlayer player) {
        this.player = player;
        if (mediaNotification != null) {
            mediaNotification.setDogPlayer(player);
        }
    }

    /**
     * Each handler logs, then calls a private synchronized helper, so the player is read under the
     * same lock that setDogPlayer takes.
     */
    private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            log("onCommand, command: " + command);
            super.onCommand(command, extras, cb);
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            // Unhandled events fall back to the default, which turns media keys into calls such as
            // onPlay and onPause on this callback.
            if (onMediaButtonEventOfMediaSessionCompatCallback(mediaButtonEvent)) {
                return true;
            } else {
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        }

        @Override
        public void onPlay() {
            log("onPlay");
            onPlayOfMediaSessionCompatCallback();
            super.onPlay();
        }

        @Override
        public void onPause() {
            log("onPause");
            onPauseOfMediaSessionCompatCallback();
            super.onPause();
        }

        @Override
        public void onSeekTo(long pos) {
            log("onSeekTo, pos:" + pos);
            onSeekToOfMediaSessionCompatCallback(pos);
            super.onSeekTo(pos);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            log("onCustomAction, action: " + action);
            super.onCustomAction(action, extras);
        }
    };

    /**
     * The notification is created last because getMediaSessionToken returns null until
     * mediaSession is assigned. The initial state reflects the player if one is set, otherwise
     * paused at position 0.
     */
    protected synchronized void createMediaSession(Intent intent) {
        // Create a new MediaSession for handling media actions from notification buttons
        ComponentName mRecieverComponentName = new ComponentName(context, DogMediaButtonReceiver.class.getName());
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mRecieverComponentName);
        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Registers DogMediaButtonReceiver, through the PendingIntent above, as the session's
        // media-button receiver.
        mediaSession = new MediaSessionCompat(context.getApplicationContext(), TAG_NAME, mRecieverComponentName, pendingIntent);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setPlaybackState(getPlaybackStateCompat());

        mediaSession.setCallback(mediaSessionCallback);

        setSessionActivity(intent);

        mediaNotification = MediaNotificationFactory.createMediaNotification(context, getMediaSessionToken(), player, intent);
    }

    /**
     * Sets what opens when the user taps the session in system UI. API 24 and later get an
     * immutable PendingIntent; earlier versions pass no flags. With request code 0 and
     * FLAG_UPDATE_CURRENT, a later call for a matching intent replaces the extras of the existing
     * PendingIntent.
     */
    public synchronized void setSessionActivity(Intent intent) {
        if (mediaSession != null) {
            if (Build.VERSION.SDK_INT > 23) {
                mediaSession.setSessionActivity(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));
            } else {
                mediaSession.setSessionActivity(PendingIntent.getActivity(context, 0, intent, 0));
            }
        }
    }

    /**
     * Returns null once destory has released the session.
     */
    public synchronized MediaSessionCompat.Token getMediaSessionToken() {
        if (mediaSession != null) {
            return mediaSession.getSessionToken();
        }

        return null;
    }

    /**
     * Activates the session before opening the notification; each step is skipped when its part
     * has already been released.
     */
    public synchronized void open() {
        if (mediaSession != null) {
            mediaSession.setActive(true);
        }

        if (mediaNotification != null) {
            mediaNotification.open();
        }
    }

    public synchronized void close() {

        if (mediaSession != null) {
            mediaSession.setActive(false);
        }

        if (mediaNotification != null) {
            mediaNotification.close();
        }
    }

    /**
     * close runs first, so the session is inactive and the notification closed before release.
     * Both references are then cleared, so a second call does nothing and the session and
     * notification calls in the other methods are skipped.
     */
    public synchronized void destory() {
        if (mediaSession != null) {
            close();
            mediaSession.release();
            mediaSession = null;

            mediaNotification = null;
        }
    }

    /**
     * Without a player the state is paused at position 0 and speed 1. For example, a playing
     * player at 15000 with speed 1.5 gives STATE_PLAYING, 15000 and 1.5. This setState overload
     * stamps the current elapsed realtime, from which controllers extrapolate the position while
     * playing. The advertised actions are the same in every state.
     */
    private synchronized PlaybackStateCompat getPlaybackStateCompat() {
        long currentTime = 0;
        float playbackSpeed = 1;
        int state = PlaybackStateCompat.STATE_PAUSED;
        if (player != null) {
            if (player.isPlaying()) {
                state = PlaybackStateCompat.STATE_PLAYING;
            } else {
                state = PlaybackStateCompat.STATE_PAUSED;
            }
            currentTime = player.currentTime();
            playbackSpeed = player.getPlaybackSpeed();
        }

        // Build a PlaybackState and indicate which transport controls should be enabled
        return new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY
                                | PlaybackStateCompat.ACTION_FAST_FORWARD
                                | PlaybackStateCompat.ACTION_REWIND
                                | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(
                        state,
                        currentTime,
                        playbackSpeed)
                .build();
    }

    /**
     * Blank titles and artists are replaced by the localized placeholder strings. Album art is
     * added only when the player has a cached bitmap, and the duration stays 0 without a player.
     */
    private synchronized MediaMetadataCompat getMediaMetadataCompat() {
        Bitmap cachedBitmapImage = null;
        String title = "";
        String artist = "";
        long duation = 0;
        if (player != null) {
            cachedBitmapImage = player.getCachedBitmapImage();
            title = player.getTitle();
            artist = player.getArtist();
            duation = player.duration();
        }

        if (StringUtil.isBlank(title)) {
            title = context.getString(R.string.player_noti_no_title);
        }
        if (StringUtil.isBlank(artist)) {
            artist = context.getString(R.string.player_noti_no_artist);
        }

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        if (cachedBitmapImage != null) {
            builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, cachedBitmapImage);
        }
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duation);
        return builder.build();
    }

    /**
     * PREPARED updates only the metadata, and PLAYING or PAUSED only the playback state; each then
     * resends the notification. Other states are ignored, and nothing is sent once the session has
     * been released.
     */
    public synchronized void onPlayerChangePlayerState(PlayerState state) {

        switch (state) {
            case STATE_PREPARED: {
                if (mediaSession != null) {
                    mediaSession.setMetadata(getMediaMetadataCompat());
                    if (mediaNotification != null) {
                        mediaNotification.send();
                    }
                }
            }
            break;
            case STATE_PLAYING:
            case STATE_PAUSED: {
                if (mediaSession != null) {
                    mediaSession.setPlaybackState(getPlaybackStateCompat());
                    if (mediaNotification != null) {
                        mediaNotification.send();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the state from the player's current position and speed; the notification is left as
     * it is.
     */
    public synchronized void onPlayerChangePlaybackSpeed(float playbackSpeed) {
        if (mediaSession != null) {
            mediaSession.setPlaybackState(getPlaybackStateCompat());
        }
    }

    /**
     * As with the speed change, the position is reread from the player through
     * getPlaybackStateCompat, and no notification is sent.
     */
    public synchronized void onPlayerChangeCurrentTime(long msec) {
        if (mediaSession != null) {
            mediaSession.setPlaybackState(getPlaybackStateCompat());
        }
    }

    /**
     * Returns true when the event is consumed here. A missing intent or action, an action other
     * than ACTION_MEDIA_BUTTON, a missing key event or no player all return false, which leaves
     * the event to the default handling.
     */
    private synchronized boolean onMediaButtonEventOfMediaSessionCompatCallback(Intent mediaButtonEvent) {
        String action = null;
        if (mediaButtonEvent != null) {
            action = mediaButtonEvent.getAction();
        }
        log("onMediaButtonEvent, action: " + action);
        if (action == null) {
            return false;
        }

        if (!action.equals(Intent.ACTION_MEDIA_BUTTON)) {
            return false;
        }

        KeyEvent event = (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return false;
        }

        if (player == null) {
            return false;
        }

        // Play, pause, toggle, fast-forward and rewind act only on ACTION_UP, but the down event
        // still returns true so the default handler does not act on the press.
        int eventAction = event.getAction();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                if (eventAction == KeyEvent.ACTION_UP) {
                    log("KEYCODE_MEDIA_PLAY_PAUSE");
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PLAY: {
                if (eventAction == KeyEvent.ACTION_UP) {
                    log("KEYCODE_MEDIA_PLAY");
                    if (!player.isPlaying()) {
                        player.play();
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                if (eventAction == KeyEvent.ACTION_UP) {
                    log("KEYCODE_MEDIA_PAUSE");
                    if (player.isPlaying()) {
                        player.pause();
                    }
                }
                return true;
            }
            // Stop, next and previous are consumed without acting, so the default handling never
            // turns them into onStop or skip callbacks.
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
                if (eventAction == KeyEvent.ACTION_UP) {
                    player.fastForward();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_REWIND: {
                if (eventAction == KeyEvent.ACTION_UP) {
                    player.fastRewind();
                }
                return true;
            }
        }
        // Any other key code falls through to the default handling.
        return false;
    }

    /**
     * This helper and the two below do nothing while no player is set.
     */
    private synchronized void onPlayOfMediaSessionCompatCallback() {
        if (player != null) {
            player.play();
        }
    }

    private synchronized void onPauseOfMediaSessionCompatCallback() {
        if (player != null) {
            player.pause();
        }
    }

    private synchronized void onSeekToOfMediaSessionCompatCallback(long pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    private void log(String msg) {
        Log.v(">>>>>>", "[" + TAG_NAME + "] " + msg);
    }
}
