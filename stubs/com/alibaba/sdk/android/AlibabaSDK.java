/*
 * Stand-in for Alibaba's trade SDK, which no registry here serves: it hands out the services that
 * the app asks for; each of them only logs its call and answers onFailure.
 */
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.ItemService;

import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();

    static {
        SERVICES.put(CartService.class, new CartService());
        SERVICES.put(ItemService.class, new ItemService());
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
