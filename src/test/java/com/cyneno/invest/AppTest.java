package com.cyneno.invest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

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
