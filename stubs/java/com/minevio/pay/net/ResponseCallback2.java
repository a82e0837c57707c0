package com.minevio.pay.net;

/**
 * Stand-in for the pay SDK's request callback (billing is not rebuilt here).
 */
public interface ResponseCallback2 {
    void onSuccess(Object result);

    void onFailure(String message);
}
