/*
 * Checks the market tab: the charts of the product picked in the strip for each interval, their
 * indicators, the live price header, full screen and MarketKDialog. openMarket() builds
 * MainActivity through a controller kept in a field, so that configuration changes can be applied
 * to the same instance, and runs the price feed service by hand; stopFeed() destroys the feed
 * after each test. Expected values are never hard-coded: kLine() asks the server for the same
 * items the app loads, sameCandles() and lastY() read the charts, and mean() recomputes the
 * indicators.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.view.MarketKDialog;
import com.elvilix.chart.chart.MyBarChart;
import com.elvilix.chart.chart.MyKChart;
import com.elvilix.chart.chart.MyLineChart;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.UserUtil;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.lxj.xpopup.XPopup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The market tab: K-line chart of the product picked in the strip per interval, indicators, live header, full screen, MarketKDialog. */
public class MarketTest extends AppTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    /**
     * Set only once openMarket() has started the feed.
     */
    private ServiceController<SocketService> feed;
    private View market;

    @After
    public void stopFeed() {
        // A test can fail before the feed is built, leaving the field null.
        if (feed != null) {
            feed.destroy();
        }
    }

    @Test
    public void chartHoldsTheServersCandlesAndIndicatorsPerIntervalAndTheHeaderFollowsTicks() throws Exception {
        openMarket();
        MyLineChart line = market.findViewById(R.id.mLineChart);
        // Type 99 is the time-share requested at startup; its last "now" must be the line chart's
        // last point.
        JSONArray min1 = kLine("5CU", 99);
        waitFor("time-share of the first product", () -> line.getData() != null
                && lastY(line.getData(), 0) == (float) min1.getJSONObject(min1.length() - 1).getDouble("now"));
        // The x-axis label of the last index is the item's "time" string, formatted as HH:mm.
        String label = line.getXAxis().getValueFormatter().getFormattedValue(min1.length() - 1, line.getXAxis());
        assertTrue(label, label.matches("\\d\\d:\\d\\d"));
        assertEquals(min1.getJSONObject(min1.length() - 1).getString("time"), label);

        RecyclerView strip = market.findViewById(R.id.recycle_view);
        // The strip's second item is the second product group, taken as silver below.
        strip.getChildAt(1).performClick();
        ProGroupBean silver = app.getProGroupList().get(1);
        String code = silver.getPro_code();
        MyKChart kChart = market.findViewById(R.id.mKChart);
        // Each radio button is paired with the K-line type the server is asked for; the 5-minute
        // interval comes last so its items stay in items for the indicator checks.
        int[][] intervals = {{R.id.rb_15_min, 3}, {R.id.rb_30_min, 4}, {R.id.rb_60_min, 5}, {R.id.rb_day, 8}, {R.id.rb_5_min, 2}};
        JSONArray items = null;
        for (int[] interval : intervals) {
            market.findViewById(interval[0]).performClick();
            JSONArray bars = kLine(code, interval[1]);
            // Only the day type (8) uses date-only labels in sameCandles.
            waitFor("candles of type " + interval[1], () -> sameCandles(kChart, bars, interval[1] == 8));
            items = bars;
        }

        // The indicators against values computed here from the same 5-minute items.
        double[] close = new double[items.length()];
        for (int i = 0; i < close.length; i++) {
            close[i] = items.getJSONObject(i).getDouble("close");
        }
        int n = close.length;
        ChartData<?> lines = kChart.getCombinedData().getLineData();
        // MA5 and MA20 are plain means of the last 5 and 20 closes.
        assertEquals(mean(close, n - 5, 5), lastY(lines, "MA5"), 0.01);
        assertEquals(mean(close, n - 20, 20), lastY(lines, "MA20"), 0.01);
        // Both EMAs start from the first close and then weight each new close by 2/(N+1): 2/13 for
        // 12 and 2/27 for 26.
        double ema12 = close[0], ema26 = close[0];
        for (int i = 1; i < n; i++) {
            ema12 = ema12 * 11 / 13 + close[i] * 2 / 13;
            ema26 = ema26 * 25 / 27 + close[i] * 2 / 27;
        }
        MyBarChart barChart = market.findViewById(R.id.mBarChart);
        // DIF is the difference of the two EMAs, read from the bar chart's lines.
        assertEquals(ema12 - ema26, lastY(barChart.getCombinedData().getLineData(), "DIF"), 0.01);
        // The BOLL button switches the K chart's lines to the bands.
        market.findViewById(R.id.rb_boll).performClick();
        double ma20 = mean(close, n - 20, 20), var = 0;
        // The variance is taken over the last 20 closes around their 20-close mean.
        for (int i = n - 20; i < n; i++) {
            var += (close[i] - ma20) * (close[i] - ma20);
        }
        // BOLL's middle band is the (N-1)-day average of the closes before the last one, the band 2 deviations of N days.
        double mb = mean(close, n - 20, 19);
        assertEquals(mb + 2 * Math.sqrt(var / 20), lastY(kChart.getCombinedData().getLineData(), "UP"), 0.01);

        // A tick above and then below the previous close: the header shows the price and the change, the chart the new close.
        TextView price = market.findViewById(R.id.tv_new_price);
        TextView change = market.findViewById(R.id.tv_change_range);
        // Both ticks are compared with this last close.
        double prev = silver.getPrice_end_lastday();
        // silver is priced to one decimal
        for (double p : new double[]{Math.round((prev + 12.3) * 10) / 10.0, Math.round((prev - 20) * 10) / 10.0}) {
            admin("price", new JSONObject().put("pro_code", code).put("price", p).toString());
            waitFor("header at " + p, () -> price.getText().toString().equals(String.valueOf(p)));
            // BigDecimal.valueOf works from each double's shortest string, so 4512.3 − 4500.0
            // gives exactly 12.3, not the 12.300000000000182 that double subtraction can give.
            double diff = BigDecimal.valueOf(p).subtract(BigDecimal.valueOf(prev)).doubleValue();
            // 1230 / 4500 = 0.2733, which HALF_UP to two places gives 0.27; for −20.0 it gives
            // −0.44.
            double percent = BigDecimal.valueOf(diff * 100).divide(BigDecimal.valueOf(prev), 2, RoundingMode.HALF_UP).doubleValue();
            // Up: "+12.3    +0.27%" with four spaces; down: "-20.0     -0.44%" with five spaces,
            // the minus signs coming from the numbers.
            assertEquals(p > prev ? "+" + diff + "    +" + percent + "%" : diff + "     " + percent + "%", change.getText().toString());
            // Red marks a price above the last close and green one below it.
            assertEquals(main().getResources().getColor(p > prev ? R.color.mychart_text_red : R.color.mychart_text_green),
                    price.getCurrentTextColor());
        }
        // Advancing the main looper a minute lets the chart's timed reload run.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitFor("the 5-minute chart's next poll", () -> {
            IDataSet<?> candles = kChart.getCombinedData().getCandleData().getDataSetByIndex(0);
            // The reloaded last 5-minute candle closes at the second tick.
            return ((CandleEntry) candles.getEntryForIndex(candles.getEntryCount() - 1)).getClose() == (float) (Math.round((prev - 20) * 10) / 10.0);
        });
    }

    @Test
    public void fullScreenShowsTheChartAloneAndTheDialogShowsAProductsChart() throws Exception {
        openMarket();
        MainActivity main = main();
        main.findViewById(R.id.im_to_full).performClick();
        // Clicking full screen only asks for landscape; the rotation itself is applied below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        // The host turns the screen; MainActivity handles the change itself (manifest configChanges).
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance means the change was handled without recreating the activity.
        assertSame(main, controller.get());
        // In landscape the strip and the buy bar are hidden, and the full-screen header shows the
        // first product's name.
        assertEquals(View.GONE, market.findViewById(R.id.recycle_view).getVisibility());
        assertEquals(View.GONE, market.findViewById(R.id.ll_buy).getVisibility());
        assertEquals(View.VISIBLE, market.findViewById(R.id.rl_pro_main).getVisibility());
        assertEquals(app.getProGroupList().get(0).getPro_name(), ((TextView) market.findViewById(R.id.tv_full_screen_name)).getText());
        main.findViewById(R.id.iv_to_vertical).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, market.findViewById(R.id.recycle_view).getVisibility());
        assertEquals(View.GONE, market.findViewById(R.id.rl_pro_main).getVisibility());

        // The dialog is given the third product, not the one shown on the tab.
        ProGroupBean oil = app.getProGroupList().get(2);
        MarketKDialog dialog = new MarketKDialog(main);
        dialog.setProCode(oil.getPro_code());
        // The dialog is attached to an XPopup builder before show() is called.
        new XPopup.Builder(main).asCustom(dialog);
        dialog.show();
        assertEquals("最高 " + oil.getHigh_price(), text(dialog, R.id.tv_high));
        MyLineChart line = dialog.findViewById(R.id.mLineChart);
        JSONArray min1 = kLine(oil.getPro_code(), 99);
        waitFor("the dialog's time-share", () -> line.getData() != null
                && lastY(line.getData(), 0) == (float) min1.getJSONObject(min1.length() - 1).getDouble("now"));
        dialog.findViewById(R.id.rb_60_min).performClick();
        JSONArray hours = kLine(oil.getPro_code(), 5);
        // Hour candles use the full date-and-time labels.
        waitFor("the dialog's hour candles", () -> sameCandles(dialog.findViewById(R.id.mKChart), hours, false));
        dialog.dismiss();
    }

    /** MainActivity with the price feed running (Robolectric's host does not run services itself), on the market tab. */
    private void openMarket() throws Exception {
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        // The controller is kept so the full-screen test can apply configuration changes to this
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The feed is built from the start MainActivity recorded during setup.
        feed = Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor("products", () -> app.getProGroupList() != null && !app.getProGroupList().isEmpty());
        // The price tab button switches to the market page before its fragment is read.
        main().findViewById(R.id.rb_price).performClick();
        settle();
        market = fragment(main(), MarketKFragment.class).getView();
        assertNotNull(market);
    }

    private MainActivity main() {
        return controller.get();
    }

    /** The server's K-line items of a product and type, asked with the app's token. */
    private JSONArray kLine(String code, int type) throws Exception {
        // The request uses the app's own token and app id, so the server returns what the app
        // itself received.
        JSONObject body = new JSONObject().put("token", UserUtil.getToken(app)).put("app_id", app.getAppId())
                .put("data", new JSONObject().put("pro_code", code).put("type", type));
        // Reads the item list from response.data.list of the reply.
        return new JSONObject(post("/api/kLineData", body.toString())).getJSONObject("response").getJSONObject("data").getJSONArray("list");
    }

    /** The chart's candles are the items: prices and time labels, in order. */
    private static boolean sameCandles(MyKChart chart, JSONArray items, boolean day) throws Exception {
        // It returns false rather than failing, so waitFor keeps polling until the chart has
        // loaded.
        if (chart.getCombinedData() == null || chart.getCombinedData().getCandleData() == null) {
            return false;
        }
        IDataSet<?> set = chart.getCombinedData().getCandleData().getDataSetByIndex(0);
        if (set.getEntryCount() != items.length()) {
            return false;
        }
        // Labels use MM-dd for days and MM-dd HH:mm otherwise, formatted from the item's
        // millisecond time in the China locale.
        SimpleDateFormat label = new SimpleDateFormat(day ? "MM-dd" : "MM-dd HH:mm", Locale.CHINA);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            CandleEntry c = (CandleEntry) set.getEntryForIndex(i);
            // Each price is compared as the float the chart stores.
            if (c.getOpen() != (float) item.getDouble("open") || c.getHigh() != (float) item.getDouble("high")
                    || c.getLow() != (float) item.getDouble("low") || c.getClose() != (float) item.getDouble("close")
                    || !label.format(new Date(item.getLong("time"))).equals(c.getData())) {
                return false;
            }
        }
        return true;
    }

    private static float lastY(ChartData<?> data, Object which) {
        for (IDataSet<?> set : data.getDataSets()) {
            // which is either a data set label, such as "MA5", or an Integer index compared with
            // the set's position.
            if (which.equals(set.getLabel()) || which.equals(data.getDataSets().indexOf(set))) {
                Entry e = set.getEntryForIndex(set.getEntryCount() - 1);
                return e.getY();
            }
        }
        // A missing set fails the test instead of returning a value.
        throw new AssertionError("no data set " + which);
    }

    /**
     * Averages count values starting at from; callers pass from = n − count to take the last ones.
     */
    private static double mean(double[] values, int from, int count) {
        double sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += values[i];
        }
        return sum / count;
    }
}
