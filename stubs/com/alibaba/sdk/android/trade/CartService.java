/*
 * Stand-in for the trade SDK's cart: it logs the call and answers onFailure, as no cart can be
 * shown without the real SDK.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

public class CartService {

    public void showCart(Activity activity, TradeProcessCallback callback) {
        Log.i("AlibabaSDK", "showCart");
        callback.onFailure(-1, "trade SDK stand-in: no cart");
    }
}
