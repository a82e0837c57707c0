/*
 * Runs the update in two steps. checkUpdateInfo shows the offer, and its positive button calls
 * showDownloadDialog at once when storage permission is already granted. showDownloadDialog
 * streams the file on a background thread while updating one notification, then posts the outcome
 * to the main thread, which clears the notification and either opens the installer or shows a
 * failure toast. The static flags are shared by every instance.
 */
package com.elvilix.operate.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app update: a dialog offering the new version ("1" = forced, no cancel), the download of the APK at the
 * given URL with its progress in a notification, then the install screen through GenericFileProvider.
 */
public class UpdateVersionUtil {
    private static final String CHANNEL_ID = "update";
    private static final int NOTIFY_ID = 1001;
    /**
     * Set to true when a download starts and back to false on the main thread when it ends,
     * whether it succeeded or failed.
     */
    public static boolean isUpdating = false;
    /**
     * Set only by the "以后再说" button and never cleared here, so it stays true for the rest of the
     * process.
     */
    private static boolean updateCancal = false;

    private final Context mContext;
    private final String version;
    private final String url;
    private final String content;
    private final String isUpdate;
    /**
     * Handler the download thread posts its result through, so the flag change, the toast and the
     * install start all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateVersionUtil(Context context, String version, String url, String content, String isUpdate) {
        this.mContext = context;
        this.version = version;
        this.url = url;
        this.content = content;
        this.isUpdate = isUpdate;
    }

    public static boolean isUpdateCancal() {
        return updateCancal;
    }

    public void checkUpdateInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + version)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    // The activity's onRequestPermissionsResult goes on with showDownloadDialog.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        showDownloadDialog();
                    } else {
                        // mContext must be an Activity here, and request code 1 is the code its
                        // permission result receives.
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                });
        // A forced update ("1") gets no negative button, and because the dialog is non-cancelable
        // it can only be left by updating.
        if (!"1".equals(isUpdate)) {
            builder.setNegativeButton("以后再说", (dialog, which) -> updateCancal = true);
        }
        builder.show();
    }

    public void showDownloadDialog() {
        ToastUtil.showToast(mContext, "正在下载,下载进度请查看通知栏");
        isUpdating = true;
        final Context app = mContext.getApplicationContext();
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26 on; without a channel, notifications on
            // those versions do not show.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "update", NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("下载新版本 " + version)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, notification.build());
        // Always writes to the same file name in the app's external downloads folder, so each
        // download overwrites the last one.
        final File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // getContentLength is -1 when the server sends no length; progress then stays at 0
                // until the download ends.
                long total = conn.getContentLength();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int last = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // done is a long, so done * 100 cannot overflow: 500,000 of 2,000,000
                        // bytes gives 25.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Updates the notification only when the whole percent changes, about once
                        // per percent instead of once per 8 KB read.
                        if (progress != last) {
                            last = progress;
                            manager.notify(NOTIFY_ID, notification.setProgress(100, progress, false).build());
                        }
                    }
                }
                // Runs only after both streams have closed, so the file is complete when the
                // installer opens it.
                handler.post(() -> {
                    isUpdating = false;
                    manager.cancel(NOTIFY_ID);
                    install(app, apk);
                });
            } catch (Exception e) {
                // Any exception lands here, from a malformed URL to a broken read.
                handler.post(() -> {
                    isUpdating = false;
                    manager.cancel(NOTIFY_ID);
                    ToastUtil.showToast(app, "下载失败");
                });
            }
        }).start();
    }

    private static void install(Context context, File apk) {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK is needed because
        // the context is the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
