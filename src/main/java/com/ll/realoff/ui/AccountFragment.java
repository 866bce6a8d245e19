/*
 * Builds the account tab. It inflates the user centre layout, registers itself as the click
 * listener on the header image and menu rows, and dispatches clicks by view id. The header and
 * order rows open web pages through ToolUtil.openWeb with links from TConstant. The cart row opens
 * the cart screen of the Alibaba SDK.
 */
package com.ll.realoff.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.ll.realoff.R;
import com.ll.realoff.util.TConstant;
import com.ll.realoff.util.ToolUtil;

/**
 * 我的Fragment
 */
public class AccountFragment extends Fragment implements View.OnClickListener{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here and layout_ attributes on the
        // layout's root are not resolved against a container; the fragment's host attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_usercenter,null);
        view.findViewById(R.id.user_topimg).setOnClickListener(this);
        view.findViewById(R.id.buycart).setOnClickListener(this);
        view.findViewById(R.id.myorder).setOnClickListener(this);
        view.findViewById(R.id.facade).setOnClickListener(this);
        view.findViewById(R.id.sign).setOnClickListener(this);
        view.findViewById(R.id.redpackge).setOnClickListener(this);
        view.findViewById(R.id.activi).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.user_topimg){
            new ToolUtil().openWeb(getActivity(),TConstant.TM_CS_MTFQ);
        }else if(v.getId() == R.id.buycart){
            cart();
        }else if(v.getId() == R.id.myorder){
            new ToolUtil().openWeb(getActivity(),TConstant.H5Order);
        }else if(v.getId() == R.id.facade){

        }
    }

    //购物车
    public void cart(){
        // The cart service is fetched from the SDK on every call rather than kept in a field.
        // showCart opens it over the host activity, with a callback for failure and for payment
        // success.
        CartService cartService = AlibabaSDK.getService(CartService.class);
        cartService.showCart(getActivity(), new TradeProcessCallback() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onPaySuccess(TradeResult tradeResult) {

            }
        });
    }
}
