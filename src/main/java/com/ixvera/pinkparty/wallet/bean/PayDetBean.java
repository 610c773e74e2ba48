/*
 * Payment-detail data: an int status, the payable amount as a string and a list of order goods,
 * each goods entry carrying only an int goods_info_type.
 */
package com.ixvera.pinkparty.wallet.bean;

import java.util.List;

public class PayDetBean {
    private int status;
    private String payable_money;
    /**
     * Null until set; the getter returns this same list reference, so changes made through it
     * affect the bean.
     */
    private List<OrderGoodsList> order_goods_list;

    public List<OrderGoodsList> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<OrderGoodsList> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    /**
     * Inner non-static class, so creating it directly requires an enclosing PayDetBean instance.
     */
    public class OrderGoodsList {
        private int goods_info_type;

        public int getGoods_info_type() {
            return goods_info_type;
        }

        public void setGoods_info_type(int goods_info_type) {
            this.goods_info_type = goods_info_type;
        }
    }
}
