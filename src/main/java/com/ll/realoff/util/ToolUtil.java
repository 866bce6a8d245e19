/*
 * Two helpers that leave the current screen: openWeb starts TaokeWebActivity with a URL in its
 * "url" extra, and showItemDetail passes an item id and source to the trade SDK's ItemService.
 */
package com.ll.realoff.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ll.realoff.ui.web.TaokeWebActivity;

/**
 * 工具类
 */
public class ToolUtil {

    /**
     * 打开web页
     */
    public void openWeb(Context context, String url) {
        // openWeb is an instance method while showItemDetail is static, so only the first needs a
        // ToolUtil object.
        Intent intent = new Intent(context, TaokeWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 商品详情, source: 1淘宝 2天猫
     */
    public static void showItemDetail(long itemid, int source, Activity activity) {
        ItemService itemService = AlibabaSDK.getService(ItemService.class);
        itemService.showItemDetail(activity, itemid, source, new TradeProcessCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onPaySuccess(TradeResult tradeResult) {

            }
        });
    }
}
