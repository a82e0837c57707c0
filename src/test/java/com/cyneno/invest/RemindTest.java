/*
 * Tests price reminders reached from the market tab's chart menu, comparing what the reminder
 * dialog shows with what the server holds. Each test begins with openMarket, which sets the main
 * and market fields that the dialog helpers depend on, so it must run before them. The dialog is
 * opened with openReminders, reminders are entered through add and fill, and the server is read
 * and written with call, which posts directly to the API with the signed-in user's token. rows
 * reads the points shown in the dialog and points reads them from the server's list, so the two
 * can be compared as lists.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.utils.UserUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Price reminders from the market tab: the reminder dialog lists, adds, edits and deletes the product's reminders on the server. */
public class RemindTest extends AppTest {
    /**
     * The running app, read for its app id, its product list and the stored token.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * Set by openMarket and read by the dialog helpers; market is the market fragment's view,
     * whose iv_to_vertical opens the chart menu.
     */
    private MainActivity main;
    private View market;

    /**
     * Two reminders are added through the dialog, the first is edited, and then one is deleted;
     * after each step the server's list is compared with the dialog's rows.
     */
    @Test
    public void userAddsEditsAndDeletesRemindersAndTheDialogShowsTheServersList() throws Exception {
        openMarket();
        signIn(main, "13800000181");
        // The first product's code is the key used to read the server's reminders.
        String code = app.getProGroupList().get(0).getPro_code();
        Dialog list = openReminders();
        assertEquals(0, rows(list).size());
        // With no reminders the edit toggle is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_edit).getVisibility());

        // The buttons map to stored values: rb_range_02 is held as float_point 10.00 and rb_time_7
        // as cycle_type 2, as checked below.
        add(list, "48000", R.id.rb_range_02, R.id.rb_time_7);
        add(list, "49000", R.id.rb_range_01, R.id.rb_time_24);
        JSONArray held = reminders(code);
        assertEquals(2, held.length());
        JSONObject first = held.getJSONObject(0);
        assertEquals("48000", first.getString("customized_point"));
        assertEquals("10.00", first.getString("float_point"));
        assertEquals(2, first.getInt("cycle_type"));
        // Before any edit, the dialog lists the points in the server's order.
        assertEquals(points(held), rows(list));

        // Editing opens the reminder as it is held and saves the change under the same id.
        recycler(list).getChildAt(0).performClick();
        // Tapping the first row opens the edit dialog, prefilled from the reminder as held.
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText point = edit.findViewById(R.id.et_market_num);
        assertEquals("48000", point.getText().toString());
        assertEquals(R.id.rb_range_02, ((RadioGroup) edit.findViewById(R.id.rg_range)).getCheckedRadioButtonId());
        assertEquals(R.id.rb_time_7, ((RadioGroup) edit.findViewById(R.id.rg_time)).getCheckedRadioButtonId());
        // fill changes the reminder to 48100 with rb_range_04 and rb_time_24, which the server
        // holds as 20.00 and cycle_type 1.
        fill(edit, "48100", R.id.rb_range_04, R.id.rb_time_24);
        held = reminders(code);
        // The id is unchanged, so the edit updated the reminder rather than adding a new one.
        assertEquals(first.getString("id"), held.getJSONObject(0).getString("id"));
        assertEquals("48100", held.getJSONObject(0).getString("customized_point"));
        assertEquals("20.00", held.getJSONObject(0).getString("float_point"));
        assertEquals(1, held.getJSONObject(0).getInt("cycle_type"));
        // Both lists are compared sorted, so the check covers which points are shown but not their
        // order after the edit.
        assertEquals(sorted(points(held)), sorted(rows(list)));

        // Deleting: 编辑 shows the delete handles (the toggle then reads 取消), a row's 删除 deletes it on the server.
        assertEquals("编辑", text(list, R.id.tv_edit));
        // 编辑 switches the rows to delete mode, and settle lets them redraw with their handles.
        list.findViewById(R.id.tv_edit).performClick();
        settle();
        assertEquals("取消", text(list, R.id.tv_edit));
        View row = recycler(list).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_del).getVisibility());
        // The point of the row about to be deleted, kept so its absence can be checked afterwards.
        String deleted = text(row, R.id.tv_market_num);
        // The handle is tapped first and tv_del second; the deletion is then awaited on the server
        // rather than in the dialog.
        row.findViewById(R.id.ll_del).performClick();
        row.findViewById(R.id.tv_del).performClick();
        waitFor("deletion", () -> reminders(code).length() == 1);
        // settle, once the server has confirmed, lets the dialog show the refreshed list.
        settle();
        held = reminders(code);
        assertFalse(points(held).contains(deleted));
        assertEquals(points(held), rows(list));
        assertEquals("编辑", text(list, R.id.tv_edit));
    }

    /**
     * Signed out, the reminder entry shows a login gate and the help entry opens a web page.
     * Signed in, a save without a point is refused in the app, and with four reminders held the
     * add button shows a notice instead of the form.
     */
    @Test
    public void firstEntryNeedsLoginSecondOpensHelpAPointIsRequiredAndTheDialogHoldsAtMostFour() throws Exception {
        openMarket();
        main.findViewById(R.id.iv_to_vertical).performClick();
        main.findViewById(R.id.tv_remind).performClick();
        settle();
        // The login gate is recognised by its confirm button; cancel closes it without signing in.
        assertNotNull("login gate", main.findViewById(R.id.tv_confirm));
        main.findViewById(R.id.tv_cancel).performClick();

        main.findViewById(R.id.iv_to_vertical).performClick();
        main.findViewById(R.id.tv_explain).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help entry starts WebViewActivity with the reminder help URL.
        assertEquals(NetConstantValue.geHangRemindWebViewUrl(), help.getStringExtra("url"));

        signIn(main, "13800000182");
        String code = app.getProGroupList().get(0).getPro_code();
        // A lone decimal point is no number yet; without a point the dialog asks for one, sends nothing and stays open.
        Dialog empty = openReminders();
        empty.findViewById(R.id.tv_add_remind).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_market_num)).setText(".");
        ((EditText) add.findViewById(R.id.et_market_num)).setText("");
        // After a lone decimal point the field ends empty, so the save finds no point: a toast
        // asks for the data, the dialog stays open and the server receives no reminder.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请完善数据", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertEquals(0, reminders(code).length());
        add.findViewById(R.id.tv_cancel).performClick();
        empty.findViewById(R.id.tv_close).performClick();

        // Four reminders with points 47001 to 47004 are written through the API directly, each
        // with float_point 5点 and cycle_type 1.
        for (int i = 1; i <= 4; i++) {
            call("addEditRemind", new JSONObject().put("pro_code", code).put("customized_point", 47000 + i)
                    .put("float_point", "5点").put("cycle_type", "1"));
        }
        Dialog list = openReminders();
        assertEquals(points(reminders(code)), rows(list));
        list.findViewById(R.id.tv_add_remind).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // With four held, the add button shows a notice that has tv_know and no save button, so a
        // fifth cannot be entered.
        assertNotNull("limit notice", notice.findViewById(R.id.tv_know));
        assertNull(notice.findViewById(R.id.tv_save));
    }

    private void openMarket() throws Exception {
        // The app must have its app id and app info before MainActivity is built, and its product
        // list before the market tab is used.
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor("products", () -> app.getProGroupList() != null && !app.getProGroupList().isEmpty());
        // rb_price switches to the market tab, and settle runs pending work before the fragment's
        // view is taken.
        main.findViewById(R.id.rb_price).performClick();
        settle();
        market = fragment(main, MarketKFragment.class).getView();
    }

    /** The menu beside the chart, its first entry: the reminder dialog with the server's list. */
    private Dialog openReminders() throws Exception {
        // The wait is for a latest dialog that carries tv_add_remind, not just any dialog; settle
        // then lets its list fill.
        market.findViewById(R.id.iv_to_vertical).performClick();
        main.findViewById(R.id.tv_remind).performClick();
        waitFor("reminder dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_remind) != null);
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** 添加提醒: fills and saves the add dialog. */
    private void add(Dialog list, String point, int range, int cycle) throws Exception {
        list.findViewById(R.id.tv_add_remind).performClick();
        fill(ShadowDialog.getLatestDialog(), point, range, cycle);
    }

    /**
     * After saving, the helper waits for the dialog to close before checking the success toast,
     * and settle lets the list dialog underneath refresh.
     */
    private void fill(Dialog add, String point, int range, int cycle) throws Exception {
        ((EditText) add.findViewById(R.id.et_market_num)).setText(point);
        add.findViewById(range).performClick();
        add.findViewById(cycle).performClick();
        add.findViewById(R.id.tv_save).performClick();
        waitFor("saved", () -> !add.isShowing());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        settle();
    }

    private static RecyclerView recycler(Dialog list) {
        return list.findViewById(R.id.recycle_view);
    }

    /** The points the dialog's rows show. */
    private static List<String> rows(Dialog list) {
        // Only children that carry tv_market_num are counted, so the result holds the shown points
        // in screen order.
        List<String> out = new ArrayList<>();
        RecyclerView rv = recycler(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView num = rv.getChildAt(i).findViewById(R.id.tv_market_num);
            if (num != null) {
                out.add(num.getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns the server's points in the order the server gives them, for comparison with rows.
     */
    private static List<String> points(JSONArray held) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < held.length(); i++) {
            out.add(held.getJSONObject(i).getString("customized_point"));
        }
        return out;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(list);
        return list;
    }

    private JSONArray reminders(String code) throws Exception {
        // The marketRemind response holds the product's reminders under data.list.
        return call("marketRemind", new JSONObject().put("pro_code", code)).getJSONObject("data").getJSONArray("list");
    }

    /** A request to the server's API with the signed-in user's token. */
    private JSONObject call(String stem, JSONObject data) throws Exception {
        // Every call sends the stored token and the app id, with the request's own fields nested
        // under data.
        JSONObject body = new JSONObject().put("token", UserUtil.getToken(app)).put("app_id", app.getAppId()).put("data", data);
        JSONObject r = new JSONObject(post("/api/" + stem, body.toString()));
        // A ret other than 0 fails the test with the whole reply as its message; the caller gets
        // only the response object.
        assertEquals(r.toString(), 0, r.getInt("ret"));
        return r.getJSONObject("response");
    }
}
