/*
 * Binds withdrawal-record rows with amount, time and a status label whose text and color depend on
 * check_status.
 */
package com.ixvera.pinkparty.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean> {
    public WithdrawalDetailAdapter(Context context) {
        super(R.layout.item_waithdraw_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyListBean item) {
         helper.setText(R.id.tv_money,item.getChange_money());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // TextUtils.equals accepts null, so a missing check_status skips both checks and falls
        // into the last branch; "2" shows cash_name, while "3" and every other value show
        // check_name.
        if(TextUtils.equals(item.getCheck_status(),"2")){
            helper.setText(R.id.tv_type,item.getCash_name());
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
        }else  if(TextUtils.equals(item.getCheck_status(),"3")){
            helper.setText(R.id.tv_type,item.getCheck_name());
            helper.setTextColor(R.id.tv_type,Color.parseColor("#F0565D"));
        }else{
            helper.setText(R.id.tv_type,item.getCheck_name());
            helper.setTextColor(R.id.tv_type,Color.parseColor("#4DC777"));
        }
    }
}
