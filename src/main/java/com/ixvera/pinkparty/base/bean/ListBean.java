package com.ixvera.pinkparty.base.bean;

import java.util.List;

/** One page of rows. Endpoints name the row array "data" or "list"; each getter reads its own key. */
public class ListBean<T> {
    private List<T> data;
    private List<T> list;

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return list;
    }
}
