/*
 * A started and bound Android service that so far only logs its lifecycle callbacks. enterService
 * launches it with an explicit intent carrying ACTION_START_SERVICE. onStartCommand reads the
 * action, compares it with the two action constants and asks the system to keep the service
 * sticky. Bound clients receive one shared LocalBinder, and its getService returns this running
 * instance for direct method calls.
 */
package kr.ixtevio.lib.zoneplayer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

public class DogMediaService extends Service {

    /**
     * Action strings checked in onStartCommand; enterService always sends the first one.
     */
    public static final String ACTION_START_SERVICE = "kr.ixtevio.lib.zoneplayer.ACTION_START_SERVICE";
    public static final String ACTION_POPUP_SERVICE = "kr.ixtevio.lib.zoneplayer.ACTION_POPUP_SERVICE";

    public static void enterService(Context context) {

        // Starts this service if it is not running yet.
        Intent intent = new Intent(context, DogMediaService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ACTION_START_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        log("onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action starts empty, so a null intent, which the system passes when it recreates a
        // sticky service, matches neither constant. Comparing from the constant side also copes
        // with a null getAction result.
        String action = "";
        boolean nullIntent = true;
        if (intent == null) {
            nullIntent = true;
        } else {
            nullIntent = false;
            action = intent.getAction();
        }
        log("onStartCommand flags: " + flags + ", startId: " + startId + ", intent: " + nullIntent + ", action: " + action);

        if (ACTION_START_SERVICE.equals(action)) {

        } else if (ACTION_POPUP_SERVICE.equals(action)) {

        }

        // Asks the system to recreate the service if its process is killed, without promising a
        // new onStartCommand call.
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        log("onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    /**
     * One binder instance is built with the service and handed to every binding client.
     */
    private final IBinder ibinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        log("onBind");
        return ibinder;
    }

    @Override
    public void onRebind(Intent intent) {
        log("onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");
        return super.onUnbind(intent);
    }

    private void log(String msg) {
        Log.v(">>>>>>", "[DogMediaService] " + msg);
    }

    /**
     * Returns the outer service instance itself, so it only works for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public DogMediaService getService() {
            return DogMediaService.this;
        }
    }
}
