/*
 * A foreground service that, once read access to storage or audio is granted, watches the
 * MediaStore external audio collection and posts an alert when a freshly written audio file
 * appears. onCreate and every onStartCommand post the ongoing foreground notification.
 * onStartCommand also picks a permission check by API level and then calls checkNewAudio, which
 * registers one ContentObserver kept in the observer field. On each change the observer reads the
 * newest row by DATE_ADDED. It alerts only if that file was modified within three seconds and its
 * path lacks "WhatsApp".
 */
package com.ralretra.ringtonemaker.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.activities.MainActivity;
import com.ralretra.ringtonemaker.activities.ViewAudioActivity;

import java.io.File;
import java.util.Date;

public class MediaTrackerService extends Service {
    /**
     * Null until checkNewAudio registers an observer; a non-null value is what stops a later start
     * command from registering a second one.
     */
    private ContentObserver observer;

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();


    }

    @Override
    public int onStartCommand(Intent intent , int flags, int startId) {
        try {
            // Below API 33 both READ_ and WRITE_EXTERNAL_STORAGE must be granted; from 33
            // READ_MEDIA_AUDIO alone decides. Without them the service still runs in the
            // foreground with no observer, and the next start command checks again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (checkPermission(this)) {
                    checkNewAudio();
                }
            } else
            {
                if (checkPermission(Manifest.permission.READ_MEDIA_AUDIO)) {
                    checkNewAudio();
                }
            }
        } catch (Exception e) {
            // Failures in the checks or the registration are only logged, so the foreground
            // notification and the START_STICKY return still happen.
            Log.d("AAA", e.getMessage());
        }
        startForegroundNotification();

        // START_STICKY lets the system recreate the service after killing it, which runs onCreate
        // and onStartCommand again with a null observer.
        return START_STICKY;
    }

    private void startForegroundNotification() {

        // The channel must exist before a notification is posted to it on Android 8 and later;
        // creating it again with the same id adds no second channel.
        createNotificationChannel();
        Intent notificationIntent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        Notification noti = new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                .setContentTitle(getString(R.string.set_as_ringtone))

                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentIntent(pendingIntent)
                .build();
        // Using id 1 on every call updates the one ongoing notification instead of adding more.
        startForeground(1, noti);
    }

    private void checkNewAudio() {
        // One observer for the service, however many start commands arrive.
        if (observer != null) return;
        // Passing true also reports changes to item URIs under the collection, and the main-looper
        // Handler means onChange, including its query and file stat, runs on the main thread.
        getContentResolver().registerContentObserver(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        // The newest row by DATE_ADDED is read rather than the changed URI, so the
                        // alert describes whatever was added last.
                        Media media = readFromMediaStore(getApplicationContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        if (media != null) {
                            if (media.getFile() != null) {
                                File audioFile = new File(media.getFile().getPath());
                                // A missing file gives lastModified 0, so the difference is huge
                                // and nothing is posted; a file modified at 10.0 s and seen at
                                // 12.5 s gives 2500 ms, within the limit.
                                Date lastModDate = new Date(audioFile.lastModified());
                                // Only notify about files written within the last three seconds
                                if (System.currentTimeMillis() - lastModDate.getTime() <= 3000) {
                                    if (!media.getFile().getPath().contains("WhatsApp")) {
                                        String name = media.getFile().getName();
                                        Intent i = new Intent(getApplicationContext(), ViewAudioActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.putExtra("click_noti", true);
                                        i.setDataAndType(Uri.fromFile(media.getFile()), "audio/*");
                                        // Request code 0 with FLAG_UPDATE_CURRENT means each new
                                        // alert replaces the data and extras held by the previous
                                        // PendingIntent for this activity.
                                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                                                i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        String channelID = "Audio";
                                        // A separate high-importance channel lets these alerts pop
                                        // up while the foreground notification stays at default
                                        // importance.
                                        NotificationChannel channel = new NotificationChannel(channelID, "Foreground Service Channel", NotificationManager.IMPORTANCE_HIGH);

                                        getSystemService(NotificationManager.class).createNotificationChannel(channel);

                                        Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelID)
                                                .setContentTitle("New audio File For You")
                                                .setContentText("File Name :" + name)
                                                .setSmallIcon(R.mipmap.ic_launcher).
                                                setContentIntent(pendingIntent)
                                                .setAutoCancel(true).build();
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                        // Id 0 makes each new file replace the previous alert, and
                                        // since it differs from the foreground id 1 it never
                                        // overwrites the service notification.
                                        notificationManager.notify(0, notification);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        super.onChange(selfChange, uri);
                    }
                });
    }

    private boolean checkPermission(String p) {
        int result = ContextCompat.checkSelfPermission(this, p);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds an activity PendingIntent carrying the isClickNoti extra, with the same request code
     * and flags as the other notifications.
     */
    private PendingIntent getPendingIntent(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("isClickNoti", true);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    private void createNotificationChannel() {

        NotificationChannel channel =
                new NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT);

        getSystemService(NotificationManager.class).createNotificationChannel(channel);

    }

    /**
     * Returns the DATE_ADDED value of the newest row, or -1 when the query returns no rows.
     */
    private  Long readLastDateFromMediaStore(Context context, Uri uriMedia){
        Cursor cursor = context.getContentResolver().query(uriMedia, null, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        Long date= -1L;
        if (cursor.moveToNext()){
            date=cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
        }
        cursor.close();
        return date;
    }

    /**
     * Reads the DATA path and MIME type of the newest row by DATE_ADDED and returns null when the
     * collection is empty, which the observer treats as nothing to report.
     */
    private Media readFromMediaStore(Context context, Uri uriMedia){
        Cursor cursor = context.getContentResolver().query(uriMedia, null, null, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        Media media=null;
        if (cursor.moveToNext()){
            String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            media = new Media(new File(filePath),mimeType);
        }
        cursor.close();
        return media;
    }
    /**
     * Holds the file and MIME type read from one MediaStore row.
     */
    private class Media{
        private File file;
        private String type;
        public Media(File file, String type) {
            this.file = file;
            this.type = type;
        }
        public String getType() {
            return type;
        }
        public File getFile() {
            return file;
        }
    }
}
