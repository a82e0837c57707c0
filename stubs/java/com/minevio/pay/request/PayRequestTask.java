package com.minevio.pay.request;

import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.net.ResponseCallback2;

/**
 * Stand-in for the pay SDK's pay request (billing is not rebuilt here): it always answers unpaid.
 * The other request tasks are this one under their own names.
 */
public class PayRequestTask implements Runnable {
    private final ResponseCallback2 callback;

    public PayRequestTask(RequestMsg msg, ResponseCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure("unpaid");
    }
}
