package com.minevio.pay.request;

import com.minevio.pay.bean.RequestMsg;
import com.minevio.pay.net.ResponseCallback2;

/**
 * Stand-in for the pay SDK's token request (billing is not rebuilt here): answers unpaid, as PayRequestTask.
 */
public class TokenRequestTask extends PayRequestTask {
    public TokenRequestTask(RequestMsg msg, String url, ResponseCallback2 callback) {
        super(msg, callback);
    }
}
