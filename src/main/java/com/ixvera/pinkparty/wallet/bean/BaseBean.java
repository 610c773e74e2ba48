package com.ixvera.pinkparty.wallet.bean;

/**
 * The wallet's name for the shared code/msg/data envelope; everything lives in the base class.
 */
public class BaseBean<T> extends com.ixvera.pinkparty.base.bean.BaseBean<T> {
}
