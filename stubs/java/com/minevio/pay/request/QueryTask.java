package com.minevio.pay.request;

import com.minevio.pay.net.ResponseCallback2;

/**
 * Stand-in for the pay SDK's order query (billing is not rebuilt here): answers unpaid, as PayRequestTask.
 */
public class QueryTask extends PayRequestTask {
    public QueryTask(String url, String orderId, ResponseCallback2 callback) {
        super(null, callback);
    }
}
