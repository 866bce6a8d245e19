/*
 * Shared constants: network state codes, the page size that CommFragment reads, a phone number
 * pattern, and web links.
 */
package com.ll.realoff.util;

/**
 * 系统常量
 */
public interface TConstant {

    /**
     * 无网络
     */
    int NO_NETWORK = 0;
    /**
     * wifi
     */
    int NETWORK_WIFI = 1;
    /**
     * 移动网络
     */
    int NETWORK_MOBILE = 2;
    /**
     * 页面大小
     */
    int PER_PAGE = 30;

    //手机号正则校验
    String FORM_VALIDATE_PHONE = "^(13[0-9]|14[57]|15[012356789]|17[0678]|18[0-9])[0-9]{8}$";

    //阿里妈妈渠道id
    String ALIMAMA = "mm_00000000_0_0";

    //搜索页
    String ATB_SERCH = "http://ai.m.taobao.com/search.html?pid=mm_00000000_00000000_00000000&q=2016 新 女";

    /**
     * Opened by the account tab's header image.
     */
    String TM_CS_MTFQ = "http://s.click.taobao.com/yqQlepx";

    //web订单
    String H5Order = "http://h5.m.taobao.com/mlapp/olist.html";

}
