/*
 * Stand-in for the trade SDK's item detail view: it logs the item id and type (1 taobao, 2 tmall)
 * and answers onFailure, as no detail view can be shown without the real SDK.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

public class ItemService {

    public void showItemDetail(Activity activity, long itemId, int itemType, TradeProcessCallback callback) {
        Log.i("AlibabaSDK", "showItemDetail id=" + itemId + " type=" + itemType);
        callback.onFailure(-1, "trade SDK stand-in: no item detail");
    }
}
