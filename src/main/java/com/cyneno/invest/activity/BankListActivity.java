/*
 * Shows the server's bank names in a plain one-line list and returns the tapped one. The click
 * listener is attached before the request starts, and the list stays empty until the reply
 * arrives. Choosing a name sets RESULT_OK and closes the screen.
 */
package com.cyneno.invest.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.elvilix.operate.model.ResBankListBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

/**
 * Picks a bank from the server's list and returns it to the caller as the extra "name".
 */
public class BankListActivity extends BaseActivity {
    private ListView lv_bank;

    @Override
    protected int setContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void findViews() {
        lv_bank = findViewById(R.id.lv_bank);
        // getItemAtPosition returns the adapter's element at that row, which is the bank name the
        // row displays, so the extra carries exactly the text the user saw.
        lv_bank.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("name", (String) parent.getItemAtPosition(position)));
            finish();
        });
        // An empty JSONObject is sent as the request body, so the bank list is asked for with no
        // parameters.
        new UserAction(mContext).getBankList(new JSONObject(), new BaseNetCallBack<ResBankListBean>() {
            @Override
            public void onSuccess(ResBankListBean bean) {
                lv_bank.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                        bean.getResponse().getData().getList()));
            }

            // On failure the list keeps no adapter and the screen shows no rows. There is no
            // message and no retry, so the user can only go back.
            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
            }
        });
    }
}
