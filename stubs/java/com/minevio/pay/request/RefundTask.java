package com.minevio.pay.request;

import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.net.ResponseCallback2;

/**
 * Stand-in for the pay SDK's RefundTask (billing is not rebuilt here): answers unpaid, as PayRequestTask.
 */
public class RefundTask extends PayRequestTask {
    public RefundTask(RequestMsg msg, ResponseCallback2 callback) {
        super(msg, callback);
    }
}
