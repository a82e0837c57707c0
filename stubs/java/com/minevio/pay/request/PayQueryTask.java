package com.minevio.pay.request;

import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.net.ResponseCallback2;

/**
 * Stand-in for the pay SDK's PayQueryTask (billing is not rebuilt here): answers unpaid, as PayRequestTask.
 */
public class PayQueryTask extends PayRequestTask {
    public PayQueryTask(RequestMsg msg, ResponseCallback2 callback) {
        super(msg, callback);
    }
}
