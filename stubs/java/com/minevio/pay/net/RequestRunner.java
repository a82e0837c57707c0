package com.minevio.pay.net;

/**
 * Stand-in for the pay SDK's request runner (billing is not rebuilt here): runs a task off the caller's thread.
 */
public class RequestRunner {
    public static void execute2(Runnable task, ResponseCallback2 callback) {
        new Thread(task).start();
    }
}
