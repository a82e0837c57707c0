package com.elvilix.operate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 行情推送服务. Keeps a TCP connection to the price feed for the app id in the "id" extra: it sends the app id as one
 * line, then stores every line it reads (a JSON array of LatestProPriceBean) through MyApplication.setmTcpJson and
 * sends the "tcp_price_change_action" broadcast. A start with another id switches the feed; a dropped or failed
 * connection is retried after a short delay.
 */
public class SocketService extends Service {

    private static final long RECONNECT_DELAY = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile String mAppId;
    private volatile boolean mRunning;
    private volatile Socket mSocket;
    private Thread mThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String id = intent == null ? null : intent.getStringExtra("id");
        if (mThread == null) {
            mAppId = id;
            mRunning = true;
            mThread = new Thread(this::readFeed, "SocketService");
            mThread.setDaemon(true);
            mThread.start();
        } else if (id != null && !id.equals(mAppId)) {
            // Closing the socket ends the current read; the loop then connects with the new id.
            mAppId = id;
            closeSocket();
        }
        return START_NOT_STICKY;
    }

    private void readFeed() {
        while (mRunning) {
            String appId = mAppId;
            try (Socket socket = new Socket()) {
                mSocket = socket;
                socket.connect(new InetSocketAddress(NetConstantValue.getFeedHost(), NetConstantValue.getFeedPort()), 10000);
                OutputStream out = socket.getOutputStream();
                out.write((appId + "\n").getBytes("UTF-8"));
                out.flush();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String line;
                while (mRunning && TextUtils.equals(appId, mAppId) && (line = reader.readLine()) != null) {
                    final String json = line;
                    mHandler.post(() -> {
                        if (mRunning) {
                            ((MyApplication) getApplication()).setmTcpJson(json);
                            sendBroadcast(new Intent("tcp_price_change_action"));
                        }
                    });
                }
            } catch (IOException e) {
                LogUtil.d("SocketService", "feed " + appId + ": " + e);
            }
            if (mRunning && TextUtils.equals(appId, mAppId)) {
                try {
                    Thread.sleep(RECONNECT_DELAY);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void closeSocket() {
        Socket socket = mSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        mRunning = false;
        closeSocket();
        if (mThread != null) {
            mThread.interrupt();
        }
        super.onDestroy();
    }
}
