/*
 * Shows the account-binding menu and opens a binding screen for whichever row is tapped. The
 * activity itself is the click listener, so every tap goes through onClickEvent, which tells the
 * rows apart by view id.
 */
package com.ixvera.pinkparty.wallet.binding;

import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.wallet.R;
import com.ixvera.pinkparty.wallet.databinding.ActivityBindingAccBinding;

/**
 * 账号绑定
 */
@Route(path = "/wallet/binding_acc_ac")
public class BindingAccActivity extends BaseActivity<ActivityBindingAccBinding> {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号绑定");
        // All rows share one listener, so a row must also be matched by its id in onClickEvent or
        // its tap has no effect.
        binding.tvAli.setOnClickListener(this);
        binding.tvWx.setOnClickListener(this);
        binding.tvBank.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.tv_ali) {
            openActivity(BindingAliPayActivity.class);
        } else if (id == R.id.tv_wx) {
            openActivity(BindingWxPayActivity.class);
        } else if (id == R.id.tv_bank) {

        }
    }
}
