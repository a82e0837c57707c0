/*
 * Routes each kind of payment-server request (pay, token, query, refund, pay query, close order)
 * through one shared object. Each submit method wraps its arguments in a task object and hands
 * that task, with the same callback, to RequestRunner.execute2, so results reach the caller only
 * through that callback.
 */
package com.minevio.pay.request;

import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.net.RequestRunner;
import com.minevio.pay.net.ResponseCallback2;

public class RequestManager {

    static final String TAG = "com.minevio.pay.c.b";

    private static RequestManager instance = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void submitPayRequest(RequestMsg msg, ResponseCallback2 callback2) {
        PayRequestTask task = new PayRequestTask(msg, callback2);
        RequestRunner.execute2(task, callback2);
    }

    public void submitTokenRequest(RequestMsg msg, String url, ResponseCallback2 callback2) {
        TokenRequestTask task = new TokenRequestTask(msg, url, callback2);
        RequestRunner.execute2(task, callback2);
    }

    public void submitQuery(String orderId, String url, ResponseCallback2 callback2) {
        // QueryTask takes the url before the orderId, the reverse of this method's parameter
        // order.
        QueryTask task = new QueryTask(url, orderId, callback2);
        RequestRunner.execute2(task, callback2);
    }

    public void submitRefund(RequestMsg msg, ResponseCallback2 callback2) {
        RefundTask task = new RefundTask(msg, callback2);
        RequestRunner.execute2(task, callback2);
    }

    public void submitPayQuery(RequestMsg msg, ResponseCallback2 callback2) {
        PayQueryTask task = new PayQueryTask(msg, callback2);
        RequestRunner.execute2(task, callback2);
    }

    public void submitCloseOrder(RequestMsg msg, ResponseCallback2 callback2) {
        CloseOrderTask task = new CloseOrderTask(msg, callback2);
        RequestRunner.execute2(task, callback2);
    }

}
