/*
 * Drives the points mall and the points details pages under Robolectric for a signed-in user who
 * is given points through the admin hook, then taps through the screens and checks both what they
 * show and what the server's account holds. The first test follows one balance through an
 * exchange, a further grant and the details pages, so each later assertion depends on the totals
 * left by the steps before it. The second test checks that a refused exchange leaves the balance
 * and the coupons untouched. mallPull and mallList find the mall's list, and pickMonth drives the
 * details page's month picker.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.cyneno.invest.activity.IntegralDetailsActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.mvp.ui.activity.IntegralMallActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResAccountBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Points: the points mall (exchange goods for coupons) and the points details by month and type. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsTest extends AppTest {

    /**
     * One balance is followed end to end: 250 granted, two coupons at 100 each leave 50, a further
     * 30 makes 80, and the details page then lists the two grants as gained and the 200 as spent.
     */
    @Test
    public void exchangeTurnsPointsIntoCouponsAndDetailsShowTheChosenMonthAndType() throws Exception {
        // signIn needs an activity, and a bare Activity serves; the mall built afterwards sees the
        // signed-in user.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        signIn(start, "13900000021");
        admin("grant", "{\"mobile\":\"13900000021\",\"integral\":250}");

        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        ListView list = mallList(mall);
        // Child 0 is the header with the balance and its links, and goods rows start at child 1,
        // so more than one child means the goods have loaded.
        waitFor("the mall", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals("250", text(list.getChildAt(0), R.id.tv_score));
        assertEquals("铜10元代金券", text(list.getChildAt(1), R.id.tv_ticket_text));

        // Opens the exchange dialog for the first good; the quantity is typed in here rather than
        // stepped up with plus.
        list.getChildAt(1).findViewById(R.id.tv_exchange_now).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.et_exchange_mum)).setText("2");
        exchange.findViewById(R.id.tv_exchange).performClick();
        // the request's loading dialog comes first, so the wait is for the success dialog itself
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != exchange
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        // A successful exchange closes the quantity dialog, while the refused one in the second
        // test leaves it open.
        assertFalse(exchange.isShowing());
        assertEquals("兑换成功", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // 250 - 2 × 100 = 50; the mall reloads after the success, and waiting for the new balance
        // avoids reading the old rows.
        waitFor("the mall reloaded", () -> list.getChildCount() > 1 && "50".equals(text(list.getChildAt(0), R.id.tv_score)));
        // The good's exchanged count reads 2 after a single exchange of two, so it follows the
        // quantity.
        assertEquals("2人已兑换", text(list.getChildAt(1), R.id.tv_exchange_num));
        // The server's account has the same totals: the balance comes back as a string, and the
        // count of two is on the first ticket entry.
        ResAccountBean account = account(mall);
        assertEquals("50", account.getResponse().getData().getIntegral());
        assertEquals(2, account.getResponse().getData().getTicket().get(0).getCount());

        // pulling up at the end of the list reloads it (the layout lets both ends pull)
        admin("grant", "{\"mobile\":\"13900000021\",\"integral\":30}");
        // The 30 granted just before makes the reload visible: 80 = 50 + 30 can only appear if the
        // list was fetched again.
        pullUp(mallPull(mall), 150, 300);
        waitFor("the pulled-up reload", () -> list.getChildCount() > 1 && "80".equals(text(list.getChildAt(0), R.id.tv_score)));

        list.getChildAt(0).findViewById(R.id.tv_rule).performClick();
        // getNextStartedActivity takes the intent off the queue, so the details tap below is read
        // on its own.
        Intent rules = shadowOf(mall).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(NetConstantValue.getIntegralRuleUrl(), rules.getStringExtra("url"));

        // the details link opens the gained points; the tabs switch type, the picker the month
        list.getChildAt(0).findViewById(R.id.tv_details).performClick();
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(IntegralDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details activity is built from the started intent so that it receives the extras the
        // mall passed.
        IntegralDetailsActivity details = Robolectric.buildActivity(IntegralDetailsActivity.class, next).setup().get();
        ListView rows = ((PullToRefreshListView) details.findViewById(R.id.lv_details)).getRefreshableView();
        // Gained points are listed newest first, with the 30 grant above the 250 one, and there
        // are exactly two rows.
        waitFor("gained points", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertEquals("80", text(details, R.id.tv_integral));
        assertEquals("+30", text(rows.getChildAt(0), R.id.tv_change));
        assertEquals("+250", text(rows.getChildAt(1), R.id.tv_change));

        details.findViewById(R.id.rb_integral_change).performClick();
        // The spent tab holds the one exchange, 2 × 100 = 200, shown without a sign.
        waitFor("spent points", () -> rows.getChildCount() == 1 && "200".equals(text(rows.getChildAt(0), R.id.tv_change)));
        assertTrue(text(rows.getChildAt(0), R.id.tv_desc).contains("铜10元代金券"));

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar.add rolls back across a year boundary, so in January this picks December of the
        // year before, and the date label then expects that year.
        pickMonth(details, lastMonth);
        // A month with no records shows the empty view instead of rows.
        waitFor("last month's (none)", () -> details.findViewById(R.id.rl_no_order).getVisibility() == View.VISIBLE);
        // The label is the year, 年, the month counted from 1 and padded to two digits, then 月;
        // Calendar's month 2 reads as 03.
        assertEquals(lastMonth.get(Calendar.YEAR) + "年" + String.format("%02d", lastMonth.get(Calendar.MONTH) + 1) + "月",
                text(details, R.id.tv_date));
        pickMonth(details, Calendar.getInstance());
        // Back on the current month the spent tab is still selected, so its one row returns.
        waitFor("this month's spent points", () -> details.findViewById(R.id.rl_no_order).getVisibility() == View.GONE);
        assertEquals(1, rows.getAdapter().getCount());
    }

    /**
     * With 150 points the server refuses two of the third good; its message appears as a toast,
     * the dialog stays open and nothing is spent.
     */
    @Test
    public void tooFewPointsShowTheServersMessageAndSpendNothing() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        signIn(start, "13900000022");
        admin("grant", "{\"mobile\":\"13900000022\",\"integral\":150}");
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        ListView list = mallList(mall);
        waitFor("the mall", () -> list.getChildCount() > 1);

        // Child 2 is the second good, because child 0 is the header.
        list.getChildAt(2).findViewById(R.id.tv_exchange_now).performClick();
        Dialog exchange = ShadowDialog.getLatestDialog();
        // The quantity starts at 1, so one tap on plus makes it 2.
        exchange.findViewById(R.id.tv_plus).performClick();
        assertEquals("2", ((EditText) exchange.findViewById(R.id.et_exchange_mum)).getText().toString());
        exchange.findViewById(R.id.tv_exchange).performClick();
        waitFor("the server's message", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(exchange.isShowing());
        ResAccountBean account = account(mall);
        assertEquals("150", account.getResponse().getData().getIntegral());
        assertTrue(account.getResponse().getData().getTicket().isEmpty());
    }

    /**
     * The mall's pull-to-refresh wrapper, which pullUp drives; mallList takes the ListView inside
     * it.
     */
    private static PullToRefreshListView mallPull(IntegralMallActivity mall) {
        return (PullToRefreshListView) mall.findViewById(R.id.lv_mall);
    }

    private static ListView mallList(IntegralMallActivity mall) {
        return mallPull(mall).getRefreshableView();
    }

    /** Opens the month picker, turns its wheels to the given month and submits. */
    private static void pickMonth(IntegralDetailsActivity details, Calendar month) {
        details.findViewById(R.id.rl_date).performClick();
        ViewGroup root = details.findViewById(R.id.ll_root);
        // The picker is found by position: it is the root layout's last child, its first child is
        // the panel, and the panel's second child holds the wheels.
        ViewGroup picker = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ViewGroup panel = (ViewGroup) picker.getChildAt(0);
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        NumberPicker year = null, monthWheel = null;
        // The first NumberPicker among the wheels is taken as the year and the next as the month;
        // other children are skipped.
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                if (year == null) year = (NumberPicker) wheels.getChildAt(i);
                else monthWheel = (NumberPicker) wheels.getChildAt(i);
            }
        }
        // The year wheel counts from 1900, so its value is the year minus 1900; the month wheel
        // takes Calendar's zero-based month as it is. Submitting then clicks the second child of
        // the panel's first child.
        year.setValue(month.get(Calendar.YEAR) - 1900);
        monthWheel.setValue(month.get(Calendar.MONTH));
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
    }
}
