/*
 * Runs screen sharing as a foreground service. onStartCommand turns the permission Intent from the
 * "data" extra into a MediaProjection and starts a capture sized to the current orientation. Each
 * capture pairs a ScreenEncoder thread, which hands frames back through onEncodedFrame, with a
 * PacketSender that receives them through enqueuePacket. Orientation changes and two broadcast
 * actions tear the pair down and rebuild it at a new size. A ServerStopPushAction from the TCP
 * listener is rebroadcast and, when its rspCode is 0, stops the service, whose onDestroy undoes
 * the registrations.
 */
package com.soldevan.uboardandroid.screen;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.tcp.ServerStopPushAction;
import com.soldevan.uboardandroid.listener.ObjectConsumer;

import java.util.Objects;

public class PushService extends Service implements ScreenEncoder.EncodedFrameListener, ObjectConsumer {

    /**
     * Reads the default display's current metrics: a true flag yields heightPixels and false
     * yields widthPixels, and callers only compare the two results.
     */
    private int getDisplayDimension(boolean isWidth){
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        if(isWidth){
            return displayMetrics.heightPixels;
        }else{
            return displayMetrics.widthPixels;
        }
    }

    /**
     * A fresh encoder and sender are built for every capture, with dpi fixed at 1 and the static
     * bitrate applied before the thread starts. The sender is created after the encoder is already
     * running, so onEncodedFrame drops any frame that arrives while packetSender is still null.
     */
    private void startCapture(int width,int height){
        screenEncoder = new ScreenEncoder(mediaProjection,width,height,1);
        screenEncoder.withBitrate(bitrate);
        screenEncoder.setListener(this);
        screenEncoder.start();
        packetSender = new PacketSender();
        packetSender.start();
        capturing = true;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(capturing){
            stopCapture();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // w is true when widthPixels is below heightPixels (portrait), giving a 720 by 1280
            // capture; otherwise the capture is 1280 by 720.
            boolean w = getDisplayDimension(false) < getDisplayDimension(true);
            if(w){
                startCapture(720,1280);
            }else{
                startCapture(1280,720);
            }
        }
    }

    private LandscapeResolutionReceiver landscapeReceiver;
    private PortraitResolutionReceiver portraitReceiver;

    /**
     * Handles android_server_resolution_ratio_receiver by rebuilding the capture at 1280 by 720,
     * given in landscape order.
     */
    private class LandscapeResolutionReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            restartWithResolution(1280,720);
        }
    }

    private class PortraitResolutionReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            switchToPortrait();
        }
    }

    public void switchToPortrait(){
        restartWithResolution(640,360);
    }

    /**
     * width and height are given in landscape order and swapped on a portrait display, so
     * switchToPortrait's 640,360 becomes startCapture(360,640) there. Nothing happens when no
     * capture is running.
     */
    private void restartWithResolution(int width,int height){
        if(capturing){
            stopCapture();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            boolean w = getDisplayDimension(false) < getDisplayDimension(true);
            if(w){
                startCapture(height,width);
                Log.d("hd","onConfigurationChanged 360 : 640");
            }else{
                startCapture(width,height);
                Log.d("hd","onConfigurationChanged 640 : 360");
            }
        }
    }

    /**
     * Requires a prior startCapture, because screenEncoder and packetSender are dereferenced
     * without checks; onDestroy therefore calls this only while packetSender is non-null. The
     * encoder object stays in place and only its input is stopped.
     */
    public void stopCapture(){
        screenEncoder.stopInput();
        capturing = false;
        packetSender.terminate();
        packetSender = null;
    }

    @Override
    public void accept2(Object obj) {
        // The stop notice is broadcast for every ServerStopPushAction, but the service stops
        // itself only when rspCode is 0.
        if(obj instanceof ServerStopPushAction){
            sendBroadcast(new Intent("android_server_stop_share_screen"));
            if(((ServerStopPushAction)obj).rspCode == 0){
                stopSelf();
            }
        }
    }

    private ScreenEncoder screenEncoder;
    private MediaProjection mediaProjection;
    public static boolean capturing;
    public static boolean ready;
    /**
     * Volatile so that the read in onEncodedFrame sees the assignment from startCapture and the
     * null from stopCapture.
     */
    private volatile PacketSender packetSender;
    /**
     * Defaults to 1,200,000 bits per second. onStartCommand overwrites it from the bitrate extra,
     * and every later startCapture, including restarts, reuses it.
     */
    public static int bitrate = 1200 * 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApp.instance.addTcpListener(this);
        // From Android O a notification needs a channel, so one is created before startForeground;
        // older versions build the notification directly. Both use id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.video_notification);
            NotificationChannel channel = new NotificationChannel("com.xhkj.jrtptest.notification.channel", name,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.video_notification));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"com.xhkj.jrtptest.notification.channel");
            builder.setSmallIcon(R.mipmap.customer_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.camera_tips))
                    .setAutoCancel(true)
                    .setOngoing(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            startForeground(1, builder.build());
        }else{
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setContentIntent(null)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.camera_tips))
                    .setSmallIcon(R.mipmap.customer_logo)
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            startForeground(1,notification);
        }
        // Both receivers stay registered until onDestroy unregisters them.
        portraitReceiver = new PortraitResolutionReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("android_server_resolution_ratio_change");
        registerReceiver(portraitReceiver,filter1);
        landscapeReceiver = new LandscapeResolutionReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("android_server_resolution_ratio_receiver");
        registerReceiver(landscapeReceiver,filter2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        MyApp.instance.removeTcpListener(this);
        unregisterReceiver(portraitReceiver);
        unregisterReceiver(landscapeReceiver);
        if(packetSender != null){
            stopCapture();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no projection data, so no capture starts.
        if(intent == null){
            return super.onStartCommand(intent, flags, startId);
        }
        // The data extra holds the result of the screen-capture permission request and is paired
        // with RESULT_OK. bitrate is read even when data is absent.
        Intent data = intent.getParcelableExtra("data");
        bitrate = intent.getIntExtra("bitrate", 1200 * 1000);
        if(data != null){
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) Objects.requireNonNull(getSystemService(Context.MEDIA_PROJECTION_SERVICE));
            mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK,data);
            if(mediaProjection != null){
                boolean w = getDisplayDimension(false) < getDisplayDimension(true);
                if(w){
                    startCapture(720,1280);
                }else{
                    startCapture(1280,720);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onEncodedFrame(byte[] frameData) {
        // The field is read once into a local, so the null check and the enqueue use the same
        // reference even if stopCapture clears the field in between.
        PacketSender sender = packetSender;
        if(sender != null){
            sender.enqueuePacket(frameData);
        }
    }
}
