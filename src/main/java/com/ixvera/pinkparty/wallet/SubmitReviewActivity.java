/*
 * Shows a read-only confirmation of a submitted withdrawal. getIntentData copies the two extras
 * into fields, and initViewsAndEvents writes them into the views. Taps do nothing.
 */
package com.ixvera.pinkparty.wallet;

import android.content.Intent;
import android.view.View;

import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.wallet.databinding.ActivitySubmitReviewBinding;

import java.util.Locale;

/**
 * 提现已提交，等待审核. Shows the method label ("type") and amount ("money") sent by WithdrawActivity.
 */
public class SubmitReviewActivity extends BaseActivity<ActivitySubmitReviewBinding> {

    private String type;
    private double money;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        // If the amount extra is missing, it shows as ¥0.00.
        money = intent.getDoubleExtra("money", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现审核");
        binding.tvType.setText(type);
        // Locale.US keeps a dot as the decimal mark whatever the device language; for example,
        // 12.5 shows as ¥12.50.
        binding.tvMoney.setText(String.format(Locale.US, "¥%.2f", money));
    }

    @Override
    public void onClickEvent(View v) {
    }
}
