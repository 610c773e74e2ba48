package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout adapter. convert is declared here again in Java so that Kotlin subclasses may
 * take the holder and item as nullable or not.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The selected row of a single-choice list, -1 when none.
     */
    protected int curPos = -1;

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * Replaces the whole list (a null list empties it).
     */
    public void addNewData(List<T> data) {
        setList(data == null ? new ArrayList<T>() : data);
    }
}
