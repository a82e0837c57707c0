package com.cyneno.invest;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.UserUtil;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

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
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a view or answer the condition reads is not there yet
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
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
        return post("/admin/" + path, json);
    }

    /** A POST of a JSON body to the server's path; the answer's body. */
    protected static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.httpPort() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return read(in);
        }
    }

    /** All of a stream, as UTF-8 text. */
    protected static String read(InputStream in) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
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
        JSONObject code = new JSONObject().put("mobile", mobile).put("push_id", "");
        AppTest.<ResponseBean>fetch(cb -> action.getCode(code, cb));
        JSONObject register = new JSONObject().put("mobile", mobile).put("code", smsCode(mobile))
                .put("trade_password", "123456").put("push_id", "");
        AppTest.<ResLoginBean>fetch(cb -> action.register(register, cb));
        JSONObject login = new JSONObject().put("mobile", mobile).put("password", "123456").put("push_id", "");
        AppTest.<ResLoginBean>fetch(cb -> action.login(login, false, cb));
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

    /** The launcher's MainActivity and a new user signed in with money in app 5, copper at 48500. */
    protected static MainActivity start(String mobile, int money) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn(main, mobile);
        admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"5\",\"amount\":" + money + "}");
        admin("price", "{\"pro_code\":\"5CU\",\"price\":48500}");
        return main;
    }

    /** The launcher's MainActivity with the price feed the app starts, and a new user signed in. */
    protected static MainActivity startWithFeed(String mobile) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        UserUtil.setIsWelcomeShowed(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent feed = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SocketService.class, feed).create().startCommand(0, 0);
        waitFor("home products", () -> app.getProGroupList() != null && !app.getProGroupList().isEmpty());
        signIn(main, mobile);
        return main;
    }

    // ------------------------------------------------------------------ requests through the app's own actions

    /** One request through the app's own action, answered (a failure fails the test). */
    protected static <T> T fetch(Consumer<BaseNetCallBack<T>> request) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        request.accept(new BaseNetCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                throw new AssertionError(msg + " " + errorCode);
            }
        });
        waitFor("answer", () -> result.get() != null);
        return result.get();
    }

    /** The account as the server holds it, through the app's own UserAction. */
    protected static ResAccountBean account(Activity screen) throws Exception {
        return fetch(cb -> new UserAction(screen).getAccountInfo(new JSONObject(), false, cb));
    }

    /** The signed-in user's open positions, as the trade tab asks for them. */
    protected static List<OrderInfoBean> openOrders(Activity screen) throws Exception {
        ResNoManualOrderBean bean = fetch(cb -> new TradeAction(screen).getNoManualOrderList(new JSONObject(), false, cb));
        return bean.getResponse().getData().getList();
    }

    // ------------------------------------------------------------------ screens and views

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first view of a type in the tree, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A shown TextView with exactly this text, or null. */
    protected static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the shown TextViews of a tree hold (the empty ones left out), a line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A user's tap; the main looper then runs what the click posted (ButterKnife's clicks re-enable themselves that way). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view's ancestor of that id name (the view itself for null); the tap must be taken. */
    protected static void click(View view, String idName) {
        View v = view;
        if (idName != null) {
            int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
            while (v.getId() != id) {
                v = (View) v.getParent();
            }
        }
        assertTrue(v.performClick());
    }

    /** A finger dragging up over the view from near its bottom: a first move, then the whole distance, and letting go. */
    protected static void pullUp(View view, int firstMove, int distance) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - firstMove, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - distance, 0));
    }

    /** The text of the TextView of that id in an activity, a dialog or under a view; null when there is none. */
    protected static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The update dialog UpdateVersionUtil shows, or null (the loading dialog is an AlertDialog too). */
    protected static AlertDialog offer() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && String.valueOf(shadowOf(d).getTitle()).startsWith("发现新版本") ? d : null;
    }
}
