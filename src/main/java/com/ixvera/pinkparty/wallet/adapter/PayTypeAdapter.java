/*
 * Binds payment-method rows. Each row shows the method name, an icon picked by the item id and a
 * checked or unchecked mark taken from the item's selection flag.
 */
package com.ixvera.pinkparty.wallet.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.bean.PayTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PayTypeAdapter extends CommonQuickAdapter<PayTypeBean> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }

    /**
     * setText returns the holder, so the calls chain; getView then yields the name TextView, whose
     * right drawable slot gets the selection mark while the 0 arguments leave the other three
     * slots empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean item) {
        // Stays 0 for any id not listed below, so such rows get no icon resource.
        int mipmap = 0;
        switch (item.getId()){
            case 9:
                mipmap = R.mipmap.ic_pay_type_alipay;
                break;
            case 11:
                mipmap = R.mipmap.ic_pay_type_wechat;
                break;
            case 12:
                mipmap = R.mipmap.ic_pay_type_score;
                break;
            case 13:
                mipmap = R.mipmap.ic_pay_type_fund;
                break;
            case 14:
                mipmap = R.mipmap.ic_pay_type_waitscore;
                break;
            default:
                break;
        }
        ((TextView) helper.setText(R.id.tv_weChat, item.getName())
                .setImageResource(R.id.iv_image, mipmap)
                .getView(R.id.tv_weChat))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isSelect() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected, 0);
    }

}
