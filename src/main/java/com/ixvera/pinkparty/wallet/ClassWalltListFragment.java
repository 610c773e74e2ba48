/*
 * Loads one month of one kind of balance change into a pull-to-refresh list, one page at a time.
 * getInstance stores the kind in the arguments, and initViewsAndEvents reads it back. The month
 * starts as the current one and can be replaced through setStartEnd. Refresh, load-more and month
 * changes all go through loadData, which sends the kind, page and month to WalletPresenter with
 * this fragment as the callback. getSucc and getError then merge the page into the adapter and end
 * the refresh or load-more animation.
 */
package com.ixvera.pinkparty.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.pinkparty.base.BaseFragment;
import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.adapter.UserWalletAdapter;
import com.ixvera.pinkparty.wallet.bean.MoneyDetailBean;
import com.ixvera.pinkparty.wallet.presenter.WalletPresenter;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * One wallet tab: the month's balance changes of one type (0 all, 1 income, 2 spending), paged.
 */
public class ClassWalltListFragment extends BaseFragment<LayoutRecyclerRefreshBinding> implements CommonBack<List<MoneyDetailBean>> {

    private int type;
    /**
     * The page number starts at 1. Load-more raises it before the request, and the callbacks lower
     * it again when a later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * "yyyy-MM", the current month until UserWalletActivity pushes another.
     */
    private String createTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM");
    /**
     * lazyInit sets this once. The presenter only exists after initViewsAndEvents, so a month
     * pushed earlier must not start a request.
     */
    private boolean loaded;
    private WalletPresenter mPresenter;
    private UserWalletAdapter mAdapter;

    public static ClassWalltListFragment getInstance(int type) {
        ClassWalltListFragment fragment = new ClassWalltListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the given month from its first page. Before the first load it only keeps the month.
     */
    public void setStartEnd(String time) {
        createTime = time;
        if (loaded) {
            page = 1;
            loadData();
        }
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // If the fragment has no arguments, the type falls back to 0.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        mPresenter = new WalletPresenter(getActivity());
        mAdapter = new UserWalletAdapter(getActivity());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvContent.setAdapter(mAdapter);
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that loadData sends the new number;
                // getSucc and getError undo this when nothing comes back.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void lazyInit(View view, Bundle savedInstanceState) {
        loaded = true;
        loadData();
    }

    private void loadData() {
        mPresenter.getMoneyDetail(type, page, createTime, this);
    }

    @Override
    public void getSucc(List<MoneyDetailBean> data) {
        // The reply can arrive after the view is gone, and then binding must not be touched.
        if (binding == null || !isAdded())
            return;
        // Page 1 replaces the list, whether it came from a refresh or a new month; later pages are
        // appended.
        if (page == 1) {
            mAdapter.addNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (data.isEmpty()) {
            if (page == 1) {
                binding.srlRefresh.finishRefreshWithNoMoreData();
            } else {
                binding.srlRefresh.finishLoadMoreWithNoMoreData();
                // The empty page is not counted as shown. For example, with pages 1 and 2 on
                // screen and page 3 empty, page drops back to 2, so the next pull asks for 3
                // again.
                page--;
            }
        } else if (page == 1) {
            binding.srlRefresh.finishRefresh();
        } else {
            binding.srlRefresh.finishLoadMore();
        }
        // The empty-state text depends on the adapter's total count, so an empty later page does
        // not show it.
        binding.tvNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getError(int code, String error) {
        if (binding == null || !isAdded())
            return;
        toast(error);
        if (page == 1) {
            binding.srlRefresh.finishRefresh(false);
        } else {
            // The page goes back one step so that a retry asks for the same page that failed.
            page--;
            binding.srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void getError(String code, String error) {
        getError(0, error);
    }

    @Override
    public void onClickEvent(View view) {
    }
}
