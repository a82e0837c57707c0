package com.minevio.pay;

/**
 * Stand-in for the pay SDK's application constants (billing is not rebuilt here). k is the app-pay trade type.
 */
public class MainApplication {
    public static String k = "pay.weixin.app";
}
