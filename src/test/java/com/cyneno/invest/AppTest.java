package com.cyneno.invest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.content.Context;

import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.UserUtil;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import server.ReplacementServer;

/**
 * Runs the app under Robolectric against the replacement server, started in-process on free ports with no
 * automatic ticks (a test moves the prices with server.tick()).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.start(0, 0, ReplacementServer.DEFAULT_DATA, 0);
        System.setProperty("invest.server", "http://localhost:" + server.httpPort());
        System.setProperty("invest.feed.port", String.valueOf(server.feedPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric drops the main looper's queue between tests: ButterKnife's click guard may still wait for the
     * re-enable it posted, and screens of earlier tests are still subscribed to the event bus.
     */
    @Before
    public void resetSharedState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Lets the requests in flight answer. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An operator request to the server (/admin/...). */
    protected static String admin(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.httpPort() + "/admin/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    /**
     * A new user registered with the code from the server's log and logged in, through the app's own UserAction
     * (the requests RegisterLoginPresenter makes, from the given screen); the password is "123456".
     */
    protected static void signIn(Activity screen, String mobile) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserAction action = new UserAction(screen);
        waitFor("access token", () -> !UserUtil.getToken(context).isEmpty());
        AtomicBoolean sent = new AtomicBoolean();
        action.getCode(new JSONObject().put("mobile", mobile).put("push_id", ""), new BaseNetCallBack<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                sent.set(true);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
            }
        });
        waitFor("SMS code", sent::get);
        AtomicBoolean registered = new AtomicBoolean();
        action.register(new JSONObject().put("mobile", mobile).put("code", smsCode(mobile))
                .put("trade_password", "123456").put("push_id", ""), new BaseNetCallBack<ResLoginBean>() {
            @Override
            public void onSuccess(ResLoginBean bean) {
                registered.set(true);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
            }
        });
        waitFor("registration", registered::get);
        action.login(new JSONObject().put("mobile", mobile).put("password", "123456").put("push_id", ""), false,
                new BaseNetCallBack<ResLoginBean>() {
                    @Override
                    public void onSuccess(ResLoginBean bean) {
                    }

                    @Override
                    public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                    }
                });
        waitFor("login", () -> UserUtil.getIsLogin(context));
    }

    /** The last SMS code the server logged for a mobile. */
    protected static String smsCode(String mobile) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] parts = log.get(i).split(" ");
            if (parts.length == 3 && parts[0].equals("SMS") && parts[1].equals(mobile)) {
                return parts[2];
            }
        }
        throw new AssertionError("no SMS for " + mobile);
    }
}
