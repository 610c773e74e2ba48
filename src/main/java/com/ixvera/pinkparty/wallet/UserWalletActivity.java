/*
 * Shows the user's wallet: a balance that is fetched again on every resume, three ledger tabs (全部,
 * 收入 and 支出) in a ViewPager, and a year-month picker that filters them. One month string,
 * create_time, is the shared state. It starts at the current month and is replaced when the picker
 * confirms a date. It is pushed only to the fragment of the visible tab, both when the page
 * changes and after a pick. Clicks open the binding, recharge and withdrawal screens, and the
 * balance label fetches a rules text and opens it in a web page.
 */
package com.ixvera.pinkparty.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.http.MyBaseResponse;
import com.ixvera.pinkparty.wallet.adapter.UserWalletAdapter;
import com.ixvera.pinkparty.wallet.bean.GuiZeBean;
import com.ixvera.pinkparty.wallet.databinding.ActivityMyWalletBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 用户钱包
 */
@Route(path = "/wallet/activity_user_wallet")
public class UserWalletActivity extends BaseActivity<ActivityMyWalletBinding> {

    private TimePickerView mPvTime;
    /**
     * Month filter in "yyyy-MM" form, handed to the ledger fragments through getStartEnd.
     */
    private String create_time = "";
    private UserWalletAdapter mUserWalletAdapter;
    private ClassWalltListFragment fragment;
    private ClassWalltListFragment fragment2;
    private ClassWalltListFragment fragment3;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        // The label uses a display pattern while create_time uses the request pattern, but both
        // are read from the current clock so they name the same month.
        binding.tvCalendar.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月"));

        create_time = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");

        // When a tab is selected it receives the current create_time, so a tab that was off screen
        // during a month pick is brought up to date when it is shown.
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indices passed here match the tab titles below and the page numbers tested in
        // getStartEnd.
        fragment = ClassWalltListFragment.getInstance(0);
        fragment2 = ClassWalltListFragment.getInstance(1);
        fragment3 = ClassWalltListFragment.getInstance(2);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(fragment);
        list.add(fragment2);
        list.add(fragment3);
        // With three pages, a limit of 3 keeps every fragment retained, so the fields above stay
        // attached while the user swipes.
        binding.vpContent.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.vpContent, new String[]{"全部", "收入", "支出"}, this, list);
        binding.tvRecharge.setOnClickListener(this);
        binding.tvCalendar.setOnClickListener(this);
        binding.llWallet.setOnClickListener(this);
        binding.tvWallet.setOnClickListener(this);
        binding.tvWalletBalance.setOnClickListener(this);
        binding.tvWithdrawal.setOnClickListener(this);
        binding.tvBinding.setOnClickListener(this);

        initTime();

    }

    /**
     * Sends create_time only to the fragment of the current page; a page index outside 0 to 2
     * matches no branch and nothing is sent.
     */
    private void getStartEnd() {
        if (binding.vpContent.getCurrentItem() == 0) {
            //全部
            fragment.setStartEnd(create_time);
        } else if (binding.vpContent.getCurrentItem() == 1) {
            //收入
            fragment2.setStartEnd(create_time);
        } else if (binding.vpContent.getCurrentItem() == 2) {
            //支出
            fragment3.setStartEnd(create_time);
        }
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_binding) {
            routeActivity("/wallet/binding_acc_ac");
        } else if (view.getId() == R.id.tv_recharge) {
            routeActivity("/wallet/activity_recharge");
        } else if (view.getId() == R.id.tv_calendar) {
            // mPvTime is built by initTime during initViewsAndEvents, so it exists before any
            // click can arrive.
            mPvTime.show();
        } else if (view.getId() == R.id.tv_walletBalance) {
            getGuiZe();
        } else if (view.getId() == R.id.tv_withdrawal) {
            openActivity(WithdrawActivity.class);
        }
    }


    /**
     * Builds a picker with only the year and month columns enabled, limited to the range from
     * startDate to now, and opening on now. Calendar months are zero-based, so the month argument
     * 1 below selects February.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);

        Calendar endDate = Calendar.getInstance();
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // On confirm, the label, the filter string and the visible tab are all updated
                // from the same picked date.
                if (binding.tvCalendar != null)
                    binding.tvCalendar.setText(TimeUtils.date2String(date, "yyyy年MM月"));
                create_time = TimeUtils.date2String(date, "yyyy-MM");
                getStartEnd();

            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isCenterLabel(false)
                .setBgColor(getResources().getColor(R.color.transparent))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("", "月", "", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_wallet_time, new CustomListener() {
                    // The finish button calls returnData, which hands the wheel's value to the
                    // OnTimeSelectListener above and then closes the picker; cancel only closes it
                    // and leaves create_time unchanged.
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF))
                .build();
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    /**
     * Refreshing here means the balance is fetched again whenever this screen returns, for example
     * from the recharge or withdrawal screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getWallet();
    }

    /**
     * Fetches the user info and shows user_money after passing it through StringUtils.changTVsize
     * with factor 0.6. The isFinishing check skips view updates once the activity is closing, and
     * a failure leaves the old text in place.
     */
    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m3017/5c78c4772da97"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        if (isFinishing())
                            return;

                        if (data != null && data.data != null) {
                            if (binding.tvWallet != null)
                                binding.tvWallet.setText(StringUtils.changTVsize(data.data.getUser_money(), 0.6f));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Requests the rules text with parameter aid = 5 and shows it in a web page titled 说明.
     */
    private void getGuiZe() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m3017/642e2cb564011"))
                .addParam("aid", 5)
                .build()
                .postAsync(new ICallback<MyBaseResponse<GuiZeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GuiZeBean> data) {
                        if (isFinishing())
                            return;
                        if (data != null && data.data != null) {
                            // The rules page opens only when content arrives; a failed request
                            // shows its message.
                            openWebActivity("说明", data.data.getContent());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
