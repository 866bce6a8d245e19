/*
 * Stand-in for the trade SDK's payment result; the stand-in never pays, so it carries nothing.
 */
package com.alibaba.sdk.android.trade.model;

public class TradeResult {
}
