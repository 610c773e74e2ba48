/*
 * Withdrawal form. On start it loads the rule text, the supported withdrawal methods, a per-method
 * limits list and the balance, and the balance is reloaded on every resume. The radio group sets
 * type ("1" WeChat, "2" Alipay, "3" bank). Type "1" picks index 1 of withdrawBeans and any other
 * type picks index 0. That entry supplies the fee text, the input filter maximum, the "all" amount
 * cap and the minimum check. A submit that passes the balance and minimum checks goes to
 * WithdrawPresenter. On success, SubmitReviewActivity opens with the method label and the amount,
 * and this screen finishes.
 */
package com.ixvera.pinkparty.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.bean.UserInfo;
import com.ixvera.pinkparty.base.http.MyBaseResponse;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.bean.BaseBean;
import com.ixvera.pinkparty.wallet.bean.WithdrawBean;
import com.ixvera.pinkparty.wallet.bean.WithdrawConnetBean;
import com.ixvera.pinkparty.wallet.bean.WithdrawType;
import com.ixvera.pinkparty.wallet.databinding.ActivityWithdrawBinding;
import com.ixvera.pinkparty.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.pinkparty.wallet.presenter.WithdrawPresenter;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> implements CommonBack<BaseResponse> {

    /**
     * Holds the text of the checked radio button and is sent as "type" to the review screen; its
     * default matches the default type "1".
     */
    private String mGender = "微信";
    private WithdrawPresenter mPresenter;
    /**
     * Method code read by the position lookups and by the method string sent on submit.
     */
    private String type = "1";
    private WithdrawConnetBean withdrawConnetBeans;
    /**
     * Per-method limits from getWithdrawalRules. The list stays empty until that request succeeds,
     * and while it is empty the minimum check, the fee text and the input filter are all skipped.
     */
    private List<WithdrawBean> withdrawBeans = new ArrayList<>();
    /**
     * Balance as a string, set only by getUserWallet; it is null until that request succeeds.
     */
    private String user_money;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        binding.includedTitle.rightTitle.setVisibility(View.VISIBLE);
        binding.includedTitle.rightTitle.setText("明细");
        binding.includedTitle.rightTitle.setTextColor(getResources().getColor(R.color.color_333333));
        binding.includedTitle.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                routeActivity("/wallet/activity_withdraw_detail");
            }
        });
        mPresenter = new WithdrawPresenter(mActivity);
        // Stores the rule text for the rule dialog. A null result keeps the previous value, and
        // errors are ignored, so the dialog will not open until text arrives.
        mPresenter.getWithdrawRule(new CommonBack<WithdrawConnetBean>() {
            @Override
            public void getSucc(WithdrawConnetBean withdrawConnetBean) {
                if (withdrawConnetBean != null) {
                    withdrawConnetBeans = withdrawConnetBean;
                }
            }

            @Override
            public void getError(int code, String msg) {

            }

            @Override
            public void getError(String code, String msg) {

            }
        });
        // Status 0 shows both methods and the submit button, 1 shows WeChat, and 2 shows Alipay
        // and checks it. Checking it fires the group listener, which sets type "2" and reapplies
        // showData. Any other status leaves visibility as the layout defines it.
        mPresenter.getWithdrawType(new CommonBack<WithdrawType>() {
            @Override
            public void getSucc(WithdrawType withdrawType) {
                //支持的提现方式 0=都支持 1=微信 2=支付宝
                switch (withdrawType.getStatus()) {
                    case 0:
                        binding.rbWechat.setVisibility(View.VISIBLE);
                        binding.tvWithdraw.setVisibility(View.VISIBLE);
                        binding.rbAli.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        binding.tvWithdraw.setVisibility(View.VISIBLE);
                        binding.rbWechat.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.rbAli.setVisibility(View.VISIBLE);
                        binding.rbAli.setChecked(true);
                        binding.tvWithdraw.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void getError(int code, String msg) {

            }

            @Override
            public void getError(String code, String msg) {

            }
        });
        binding.tvWithdraw.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.llWithdrawRule.setOnClickListener(this);

        initRgGender();

        getWithdrawalRules();
        getUserWallet();

    }

    /**
     * Replaces the limits list with the server's list, then calls showData so the fee text and
     * input filter match whatever method is checked.
     */
    private void getWithdrawalRules() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m3017/645eee5fe07e4"))
                .build()
                .postAsync(new ICallback<BaseBean<List<WithdrawBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<WithdrawBean>> data) {
                        if (isFinishing())
                            return;

                        if (data != null && data.data != null) {
                            withdrawBeans.clear();
                            withdrawBeans.addAll(data.data);
                            showData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onClickEvent(View v) {
        // Hides the keyboard for every handled click before branching.
        KeyboardUtils.hideSoftInput(this);
        if (v.getId() == R.id.tv_withdraw) {
            String money = binding.edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(money)) {
                // Compares the parsed amounts. For example, a balance of "100.00" and an input of
                // "150" give 100.0 < 150.0, so 余额不足 is shown and nothing is sent.
                double dMoney = StringUtils.toDouble(money);
                double user_wallet = StringUtils.toDouble(user_money);
                if (user_wallet < dMoney) {
                    ToastUtils.show(mActivity, "余额不足");
                    return;
                }

                // Same mapping as in showData: type "1" uses index 1, and "2" or "3" use index 0.
                int position = 0;
                if (!withdrawBeans.isEmpty()) {
                    switch (type) {
                        case "1":
                            position = 1;
                            break;
                        case "2":
                            position = 0;
                            break;
                    }
                    // Guards the index. If the server sent a single entry while WeChat is checked,
                    // index 1 is absent and the minimum check is skipped.
                    if (withdrawBeans.size() > position) {
                        if (dMoney < StringUtils.toDouble(withdrawBeans.get(position).getMethod_min())) {
                            toast("最低提现" + withdrawBeans.get(position).getMethod_min());
                            return;
                        }
                    }
                }
                // Maps type "1" to "wx", "2" to "alipay" and anything else to "bank". An empty
                // third argument is passed, and this activity receives the result through getSucc
                // and getError.
                mPresenter.getWithdraw(money, "1".equals(type) ? "wx" : "2".equals(type) ? "alipay" : "bank", "", this);
            } else {
                ToastUtils.show(mActivity, "请输入提现金额");
            }
        } else if (v.getId() == R.id.tv_all) {
            // Fills the field with the smaller of the balance and the method maximum. For example,
            // a balance of 800 against a max of 500 fills "500", and an equal balance also takes
            // the max branch. With no limits loaded, the raw balance is used.
            if (!withdrawBeans.isEmpty()) {
                int position = 0;
                switch (type) {
                    case "1":
                        position = 1;
                        break;
                    case "2":
                        position = 0;
                        break;
                }
                if (withdrawBeans.size() > position) {
                    if (StringUtils.toDouble(user_money) < StringUtils.toDouble(withdrawBeans.get(position).getMethod_max())) {
                        binding.edtMoney.setText(user_money);
                    } else
                        binding.edtMoney.setText(withdrawBeans.get(position).getMethod_max());
                }
            } else {
                binding.edtMoney.setText(user_money);
            }
        } else if (v.getId() == R.id.ll_withdraw_rule) {
            // Opens the rule dialog only after getWithdrawRule has delivered text.
            if (withdrawConnetBeans != null) {
                String content = withdrawConnetBeans.content;
                new WithdrawalRulesDialog(mActivity, "提现规则", content).show();
            }
        }
    }

    private void initRgGender() {
        binding.rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Looks up the checked button by id to capture its label for the review screen.
                RadioButton rb = (RadioButton) radioGroup.findViewById(i);
                mGender = rb.getText().toString();
                if (i == R.id.rb_wechat) {
                    boolean checked = rb.isChecked();
                    type = "1";
                    showData();
                } else if (i == R.id.rb_ali) {
                    boolean checked = rb.isChecked();
                    type = "2";
                    showData();
                } else if (i == R.id.rb_bank) {
                    boolean checked = rb.isChecked();
                    // The bank choice changes only type, so the fee text and input filter keep the
                    // values of the previously checked method.
                    type = "3";
                }
            }
        });
    }

    /**
     * Acts only on a response whose isSucc is true. It re-reads the amount from the field for the
     * review screen, then finishes so Back does not return to this form.
     */
    @Override
    public void getSucc(BaseResponse baseResponse) {
        if (baseResponse != null && baseResponse.isSucc()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", mGender);
            bundle.putDouble("money", StringUtils.toDouble(binding.edtMoney.getText().toString().trim()));
            openActivity(SubmitReviewActivity.class, bundle);
            toast(baseResponse.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        ToastUtils.show(mActivity, msg);
    }

    @Override
    public void getError(String code, String msg) {
        ToastUtils.show(mActivity, msg);
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserWallet();
    }

    /**
     * Shows the fee percentage of the selected method and replaces every filter on the amount
     * field with one MoneyInputFilter whose maximum is that method's method_max. For example, a
     * method_max of "5000" sets the maximum to 5000.0.
     */
    private void showData() {
        if (!withdrawBeans.isEmpty()) {
            int position = 0;
            switch (type) {
                case "1":
                    position = 1;
                    break;
                case "2":
                    position = 0;
                    break;
            }
            // Stops when the list has no entry at the mapped index, leaving the previous fee text
            // and filter in place.
            if (withdrawBeans.size() <= position)
                return;
            if (binding.tvFee != null)
                binding.tvFee.setText("提现收取 " + withdrawBeans.get(position).getMethod_fee() + "% 的手续费");

            MoneyInputFilter inputFilter = new MoneyInputFilter();
            inputFilter.setMaxValue(StringUtils.toDouble(withdrawBeans.get(position).getMethod_max()));
            binding.edtMoney.setFilters(new InputFilter[]{inputFilter});
        }
    }

    /**
     * Stores the balance used by the submit check and the "all" button, and shows it as the field
     * hint. Failures are ignored, so user_money keeps its last value.
     */
    private void getUserWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/m3017/5c78c4772da97"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        if (isFinishing())
                            return;

                        if (data != null && data.data != null) {
                            user_money = data.data.getUser_money();
                            binding.edtMoney.setHint("账户余额" + user_money);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
