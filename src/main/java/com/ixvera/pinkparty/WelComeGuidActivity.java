/*
 * Shows a non-looping image carousel loaded from the server while a nine-second countdown runs,
 * then moves on to the next screen. The countdown, the skip label and the enter button each set
 * "isStart" to true in SpUtils, start MainActivity or OneKeyLoginActivity, and finish.
 * initViewsAndEvents starts the timer, wires the buttons and the page listener, and installs an
 * empty adapter; only then does it request the images, which getSplashAd pushes into that adapter.
 */
package com.ixvera.pinkparty;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;

import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.manager.AccountManger;
import com.ixvera.pinkparty.bean.BannerBean;
import com.ixvera.pinkparty.databinding.WelcomeGuidBinding;
import com.ixvera.pinkparty.mine.onekeylogin.OneKeyLoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

public class WelComeGuidActivity extends BaseActivity<WelcomeGuidBinding> {

    /**
     * Runs for 9000 ms and ticks every 1000 ms; it is built with the activity but only counts once
     * start() is called in initViewsAndEvents.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(9 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 5400 ms left shows as 5 and the label never shows a
            // fraction.
            String mVerificationStr = String.valueOf(millisUntilFinished / 1000);
            binding.tvSkip.setText(mVerificationStr + "秒跳过");
        }

        @Override
        public void onFinish() {
            binding.tvSkip.setText("跳过");
            binding.tvSkip.setTextColor(Color.parseColor("#333333"));
            // The flag is saved before navigating, so it is set even when the user never touches a
            // button.
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            if (AccountManger.Companion.getInstance().isLogin()) {
                startActivity(new Intent(WelComeGuidActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(WelComeGuidActivity.this, OneKeyLoginActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        countDownTimer.start();
        binding.tvInto.setOnClickListener(view -> {
            // Cancels first so onFinish cannot fire afterwards and start a second screen.
            countDownTimer.cancel();
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            // Unlike the skip label, this button opens one-key login without checking whether the
            // user is logged in.
            startActivity(new Intent(WelComeGuidActivity.this, OneKeyLoginActivity.class));
            finish();
        });
        binding.tvSkip.setOnClickListener(view -> {
            countDownTimer.cancel();
            SpUtils.getInstance(WelComeGuidActivity.this).putBoolean("isStart", true);
            if (AccountManger.Companion.getInstance().isLogin()) {
                startActivity(new Intent(WelComeGuidActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(WelComeGuidActivity.this, OneKeyLoginActivity.class));
            }
            finish();
        });
        binding.viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The enter button shows only on the last real page: with three images it appears
                // at position 2 and hides again if the user swipes back. With no data the target
                // is -1, so it stays hidden.
                binding.tvInto.setVisibility(position == binding.viewpager.getRealCount() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts with a null data list and auto-loop turned off; the images arrive later through
        // setDatas in getSplashAd.
        binding.viewpager.setAdapter(new BannerImageAdapter<BannerBean.Data>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.Data data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImgurl())
                        .addListener(new RequestListener<Drawable>() {
                            // Both listener methods return false, so Glide still applies the error
                            // drawable or the loaded image itself.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        })
                        .error(R.mipmap.icon_img_defalut)
                        .placeholder(R.mipmap.icon_page1)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).isAutoLoop(false);
        getSplashAd();
    }

    public void getSplashAd() {
        ProRequest.get(this)
                .setUrl(BaseRequestApi.getUrl("/api/m3017/64376d8807e00"))
                .addParam("type", "1")
                .build()
                .postAsync(true, new ICallback<BannerBean>() {
                    @Override
                    public void onSuccess(BannerBean bean) {
                        // A null bean, a null list or an empty list leaves the adapter empty, and
                        // the screen can then only be left by the countdown or the skip label.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            binding.viewpager.getAdapter().setDatas(bean.getData());
                        }
                    }

                    // Failures are ignored, so the timer and the buttons still decide when the
                    // screen is left.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot start an activity or touch binding after the
        // screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClickEvent(View view) {

    }
}
