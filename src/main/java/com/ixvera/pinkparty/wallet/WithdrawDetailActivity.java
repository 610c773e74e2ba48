/*
 * Shows a paged list of withdrawal records with pull-to-refresh, load-more and a date-range
 * filter. Every fetch goes through getMoneyList, which passes the current date bounds, page and
 * page size to WithdrawPresenter with this activity as the callback. getSucc and getError then
 * read the shared page counter to decide whether the result replaces or extends the list and which
 * refresh-layout state to close. Refresh and a new filter reset page to 1, load-more raises it
 * before fetching, and a failed load-more steps it back.
 */
package com.ixvera.pinkparty.wallet;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.ixvera.pinkparty.base.BaseActivity;
import com.ixvera.pinkparty.base.dialog.CalendarScreenDialog;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.pinkparty.wallet.bean.MoneyListBean;
import com.ixvera.pinkparty.wallet.databinding.ActivityWaithdrawDetailBinding;
import com.ixvera.pinkparty.wallet.presenter.WithdrawPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Registered with ARouter under this path, so it is opened by path rather than by class.
 */
@Route(path = "/wallet/activity_withdraw_detail")
public class WithdrawDetailActivity extends BaseActivity<ActivityWaithdrawDetailBinding> implements CommonBack<List<MoneyListBean>> {
    private WithdrawPresenter withdrawPresenter;
    /**
     * 1-based page number shared by the refresh listener, the filter callback and both result
     * callbacks.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int listRows = 10;
    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    /**
     * Start and end bounds stay null until a range is picked in the filter dialog, so the first
     * loads send null bounds.
     */
    private String mStart;
    private String mEnd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        binding.includedTitle.ivRight.setVisibility(View.VISIBLE);
        binding.includedTitle.ivRight.setImageResource(R.mipmap.ic_data_withdraw);
        withdrawPresenter = new WithdrawPresenter(mActivity);
        binding.includedTitle.ivRight.setOnClickListener(this);
        // Must run after the presenter is created, because initView ends with getMoneyList, which
        // calls withdrawPresenter.
        initView();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    private void initView() {
        binding.includedRefresh.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        binding.includedRefresh.rvContent.setAdapter(mWithdrawalDetailAdapter);
        mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        binding.includedRefresh.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getError lowers it again if the load fails.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so getSucc replaces the list instead of appending.
                page = 1;
                getMoneyList();
            }
        });
        // Initial load with page still 1.
        getMoneyList();
    }

    private void getMoneyList() {
        //提现明细
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    @Override
    public void getSucc(List<MoneyListBean> data) {
        // A null or empty list ends the current refresh or load-more and marks that no more data remains.
        if (data == null || data.isEmpty()) {
            // On page 1 a refresh was running, so that is the state closed; otherwise it is
            // load-more.
            if (page == 1) {
                binding.includedRefresh.srlRefresh.finishRefreshWithNoMoreData();
            } else {
                binding.includedRefresh.srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                binding.includedRefresh.srlRefresh.finishRefresh();
            } else {
                binding.includedRefresh.srlRefresh.finishLoadMore();
            }
        }
        // Page 1 replaces the adapter contents and later pages append; null or empty data is still
        // passed through.
        if (page == 1) {
            mWithdrawalDetailAdapter.addNewData(data);
        } else {
            mWithdrawalDetailAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String error) {
        if (page == 1) {
            binding.includedRefresh.srlRefresh.finishRefresh(false);
        } else {
            // Undoes the increment so the next load-more retries the same page: page 3 fails,
            // drops back to 2, and the next load-more asks for 3 again.
            page--;
            binding.includedRefresh.srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void getError(String code, String error) {

    }

    @Override
    public void onClickEvent(View v) {
        //            筛选
        CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
        dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String start, String end) {
                mStart = start;
                mEnd = end;
                // A new range starts from page 1, so its results replace the current list.
                page = 1;
                getMoneyList();
            }
        });
        dialog.show();
    }
}
