/*
 * Tests WebViewActivity as opened from the home tab. News and help rows open server URLs whose
 * content the test seeds through admin calls and then fetches over HTTP, because the shadow
 * WebView only records URLs. The gift banner's page holds calls to the bridge objects active and
 * jsToAndroid; js runs each call by reflection on a background thread, after checking that the
 * served page contains it. With no network, the activity shows a reload panel instead of loading.
 * The chain main, homeView, openGift, web leads from the home tab to a WebViewActivity built from
 * the intent MainActivity started.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WebViewActivity: the pages the app opens, served by the server, and the pages' JavaScript bridges. */
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
public class WebTest extends AppTest {

    @Test
    public void newsAndHelpPagesOpenWithTheServersContent() throws Exception {
        // The first news item carries HTML content that must come back in the served page. The
        // second has none; it only marks, through the wait below, that the whole list has arrived.
        admin("content", "{\"kind\":\"news\",\"item\":{\"title\":\"铜库存下降\",\"description\":\"库存连降三周\",\"add_name\":\"研究部\",\"content\":\"<p>上海库存降至八万吨</p>\"}}");
        admin("content", "{\"kind\":\"news\",\"item\":{\"title\":\"白银走弱\",\"description\":\"美元走强\",\"add_name\":\"研究部\"}}");
        // The page named faq appears on the home tab as 新手学堂 and is served under /page/faq.
        admin("content", "{\"kind\":\"page\",\"item\":{\"name\":\"faq\",\"title\":\"新手学堂\",\"html\":\"<p>三步开户：注册、充值、下单</p>\"}}");
        MainActivity main = main();
        View home = homeView(main);
        waitFor("news rows", () -> search(home, "白银走弱") != null);

        click(search(home, "铜库存下降"), "home_chance");
        WebViewActivity news = web(main);
        String url = shadowOf(webView(news)).getLastLoadedUrl();
        // The news URL carries the item's id and ends with the current app id, 5.
        assertTrue(url, url.startsWith(server() + "/page/news?id=") && url.endsWith("&app_id=5"));
        // Robolectric's WebView records loaded URLs without fetching them, so the test reads the
        // same URL over HTTP to check the content.
        String page = get(url);
        assertTrue(page, page.contains("铜库存下降") && page.contains("<p>上海库存降至八万吨</p>"));
        assertTrue(texts(news.getWindow().getDecorView()).contains("交易机会"));
        // Pages load with the cache off, so server edits show on the next open.
        assertEquals(WebSettings.LOAD_NO_CACHE, webView(news).getSettings().getCacheMode());

        click(search(home, "新手学堂"), null);
        WebViewActivity faq = web(main);
        url = shadowOf(webView(faq)).getLastLoadedUrl();
        // The help page gets a time parameter rather than an id; the app id is still appended
        // last.
        assertTrue(url, url.startsWith(server() + "/page/faq?&time=") && url.endsWith("&app_id=5"));
        assertTrue(get(url).contains("<p>三步开户：注册、充值、下单</p>"));
        // the page finishes loading: the page shows in place of the progress bar
        shadowOf(webView(faq)).getWebChromeClient().onProgressChanged(webView(faq), 100);
        assertEquals(View.VISIBLE, webView(faq).getVisibility());
    }

    @Test
    public void pageBridgesReachTheTabsAndRechargeBehindTheLoginCheck() throws Exception {
        // Five links, each calling one bridge method: gift_pack with 0, 2 or 3 on active, and two
        // methods without arguments on jsToAndroid. js later checks that the page holds each call
        // exactly as written here.
        admin("content", "{\"kind\":\"page\",\"item\":{\"name\":\"gift\",\"title\":\"新人礼包\",\"html\":\""
                + "<a onclick='active.gift_pack(0)'>我的</a><a onclick='active.gift_pack(2)'>充值</a><a onclick='active.gift_pack(3)'>行情</a>"
                + "<a onclick='jsToAndroid.directToTrade()'>交易</a><a onclick='jsToAndroid.directToLive()'>直播</a>\"}}");
        admin("content", "{\"kind\":\"banner\",\"item\":{\"img\":\"\",\"url\":\"" + server() + "/page/gift?\"}}");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MainActivity main = main();
        // The banner view becomes visible once the banner list has loaded; openGift clicks that
        // view.
        waitFor("banner", () -> homeView(main).findViewById(R.id.iv_head).getVisibility() == View.VISIBLE);

        // a guest is asked to log in and goes nowhere
        for (String call : new String[]{"active.gift_pack(0)", "active.gift_pack(2)", "active.gift_pack(3)"}) {
            WebViewActivity web = openGift(main);
            js(web, call);
            settle();
            assertTrue(call, texts(web.getWindow().getDecorView()).contains("您尚未登录或登录已失效，请先登录"));
            assertNull(call, shadowOf(web).getNextStartedActivity());
            assertFalse(call, web.isFinishing());
            assertEquals(call, 0, main.getCurrentPage());
            search(web.getWindow().getDecorView(), "取消").performClick();
        }

        signIn(main, "13900000002");
        // Each pair is a call and the MainActivity page it must select: gift_pack(0) selects 4,
        // gift_pack(3) selects 1, directToTrade selects 2. Each call also finishes the web page.
        String[][] tabs = {{"active.gift_pack(0)", "4"}, {"active.gift_pack(3)", "1"}, {"jsToAndroid.directToTrade()", "2"}};
        for (String[] tab : tabs) {
            WebViewActivity web = openGift(main);
            js(web, tab[0]);
            settle();
            assertEquals(tab[0], Integer.parseInt(tab[1]), main.getCurrentPage());
            assertTrue(tab[0], web.isFinishing());
        }
        WebViewActivity web = openGift(main);
        js(web, "active.gift_pack(2)");
        // The recharge screen is started by the web activity, not by MainActivity, so the web
        // activity's shadow is asked.
        assertEquals(BeforeRechargeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());

        web = openGift(main);
        js(web, "jsToAndroid.directToLive()");
        settle();
        boolean live = false;
        // Scans every broadcast the application has sent; the live call is recognised by its
        // action alone.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            live |= "go_to_live_action".equals(sent.getAction());
        }
        assertTrue(live);
        assertTrue(web.isFinishing());
        assertEquals(2, main.getCurrentPage());
    }

    @Test
    public void offlinePageOffersReloading() throws Exception {
        MainActivity main = main();
        View home = homeView(main);
        waitFor("home", () -> search(home, "新手学堂") != null);
        // The current network is kept so it can be restored below; clearing it makes the app see
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(search(home, "新手学堂"), null);
        WebViewActivity web = web(main);
        // With no connection the activity shows a toast and the reload panel, and loads no URL at
        // all.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_inviation_refresh).getVisibility());
        assertNull(shadowOf(webView(web)).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, the refresh button hides the panel and loads the help page
        // again.
        web.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.GONE, web.findViewById(R.id.ll_inviation_refresh).getVisibility());
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().startsWith(server() + "/page/faq?&time="));
    }

    private static String server() {
        // server is the local test server held by AppTest; its HTTP port forms the base of every
        // page URL checked here.
        return "http://localhost:" + server.httpPort();
    }

    private static MainActivity main() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // MainActivity is built only once the app id and the platform list are present; the URLs
        // checked above end in that app id.
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View homeView(MainActivity main) {
        return fragment(main, HomeFragment.class).getView();
    }

    /** The banner on the home tab opens the gift page. */
    private static WebViewActivity openGift(MainActivity main) throws Exception {
        homeView(main).findViewById(R.id.iv_head).performClick();
        return web(main);
    }

    private static WebViewActivity web(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Building from the exact intent MainActivity started gives the web activity the same
        // extras the app passed.
        return Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
    }

    private static WebView webView(WebViewActivity web) {
        return web.findViewById(R.id.wv_web);
    }

    /** Runs a bridge call the served page holds ("object.method(arg)"), as the page's script would: on the WebView's bridge thread. */
    private static void js(WebViewActivity web, String call) throws Exception {
        String page = get(shadowOf(webView(web)).getLastLoadedUrl());
        assertTrue(call, page.contains("'" + call + "'"));
        // Splits a call into object, method and an optional integer argument. For example,
        // active.gift_pack(2) gives active, gift_pack and 2, while jsToAndroid.directToTrade()
        // leaves the third group empty, so no argument is passed.
        Matcher m = Pattern.compile("(\\w+)\\.(\\w+)\\((\\d*)\\)").matcher(call);
        assertTrue(m.matches());
        // The bridge is found by the name the page's script uses, as it was registered on the
        // WebView.
        Object bridge = shadowOf(webView(web)).getJavascriptInterface(m.group(1));
        // getMethods lists public methods only. The annotation check matches the WebView, which
        // exposes only @JavascriptInterface methods, and the first annotated method with the right
        // name is used.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(m.group(2)) && method.isAnnotationPresent(JavascriptInterface.class)) {
                // setAccessible allows a public method of a non-public bridge class to be invoked
                // by reflection.
                method.setAccessible(true);
                Object[] args = m.group(3).isEmpty() ? new Object[0] : new Object[]{Integer.parseInt(m.group(3))};
                // The call runs on its own thread named JavaBridge, since a WebView runs bridge
                // calls off the main thread. get waits for it and rethrows any failure wrapped in
                // ExecutionException.
                FutureTask<Object> run = new FutureTask<>(() -> method.invoke(bridge, args));
                new Thread(run, "JavaBridge").start();
                run.get();
                return;
            }
        }
        throw new AssertionError("no bridge method for " + call);
    }

    private static String get(String url) throws Exception {
        // try-with-resources closes the stream after read turns it into the page text.
        try (InputStream in = new URL(url).openStream()) {
            return read(in);
        }
    }
}
