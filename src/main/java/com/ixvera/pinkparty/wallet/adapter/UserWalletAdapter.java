/*
 * Binds wallet transaction rows with remark, creation time and a signed amount. An amount
 * containing a minus sign is shown unchanged in the color_666666 resource; any other gets a plus
 * prefix in #39B935.
 */
package com.ixvera.pinkparty.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 用户钱包
 */
public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean> {
    /**
     * Kept only to resolve the color resource for negative amounts.
     */
    private Context mContext;

    public UserWalletAdapter(Context context) {
        super(R.layout.item_wallet);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean item) {
        if (helper != null) {
            helper.setText(R.id.tv_name, item.getRemark());
            helper.setText(R.id.tv_time, item.getCreate_time());
            // getChange_money must not be null, since contains is called on it; "-10.00" is shown
            // unchanged, while "10.00" becomes "+10.00".
            if (item.getChange_money().contains("-")) {
                helper.setText(R.id.tv_money, item.getChange_money());
                helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_666666));
            } else {
                helper.setText(R.id.tv_money, "+" + item.getChange_money());
                helper.setTextColor(R.id.tv_money, Color.parseColor("#39B935"));
            }
        }
    }
}
