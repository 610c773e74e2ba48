package com.ixvera.pinkparty.base.http;

import com.ixvera.pinkparty.base.bean.ListBean;

/** One page of a list: the same paging wrapper as ListBean, under the name the http callers use. */
public class PageResponse<T> extends ListBean<T> {
}
