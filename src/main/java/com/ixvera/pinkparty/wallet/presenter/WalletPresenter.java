/*
 * Loads paged wallet records for the stored Activity, 20 rows per page, and reports them through a
 * CommonBack. getMoneyDetail unpacks a typed list response. It substitutes an empty list when the
 * response is flagged unsuccessful or has no rows, so callers get either a list or an error from
 * onFail. getVirtualMoneyList receives an untyped response and parses its data with Gson into a
 * single MoneyDetailBean.
 */
package com.ixvera.pinkparty.wallet.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.pinkparty.WalletRequestApi;
import com.ixvera.pinkparty.base.bean.ListBean;
import com.ixvera.pinkparty.base.interfaces.CommonBack;
import com.ixvera.pinkparty.wallet.bean.BaseBean;
import com.ixvera.pinkparty.wallet.bean.MoneyDetailBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenter {

  private Activity context;
  public WalletPresenter(Activity context) {
    this.context = context;
  }

  //获取列表
  public void getMoneyDetail(int type, int page,String time,CommonBack<List<MoneyDetailBean>> commonBack){

    // type goes out as change_type and time as create_time exactly as given. The page size is
    // fixed at 20.
    ProRequest.get(context)
    .setUrl(WalletRequestApi.getUrl("/api/m3017/62c630df668c7"))
    .addParam("change_type",type)
    .addParam("create_time",time)
        .addParam("page",page)
    .addParam("list_rows",20)
            .build()
            .postAsync(new ICallback<BaseBean<ListBean<MoneyDetailBean>>>() {
              @Override
              public void onSuccess(BaseBean<ListBean<MoneyDetailBean>> response) {
                if (commonBack!=null){
                  // Any of three conditions leads to the empty-list branch: isSucc() false, a null
                  // data wrapper, or a null inner list.
                  if (response.isSucc() && response.getData()!=null && response.data.getData()!=null){
                    commonBack.getSucc(response.data.getData());
                  }else {
                    // A server response flagged as failed is still reported through getSucc with
                    // no rows. getError fires only from onFail.
                    commonBack.getSucc(new ArrayList<>());
                  }
                }
              }

              @Override
              public void onFail(int i, String s) {
                commonBack.getError(i,s);
              }
            });
  }
  public void getVirtualMoneyList(int type,int page, CommonBack<MoneyDetailBean> commonBack){
    ProRequest.get(context)
        .setUrl(WalletRequestApi.getUrl("/api/m3017/5fe6ff5d6d800"))
            .addParam("page",page)
            .addParam("change_type",type)
            .addParam("list_rows",20)

        .build().postAsync(new ICallback<BaseResponseBean>() {
      @Override
      public void onSuccess(BaseResponseBean moneyDetailBean) {
        // getData() is the JSON source handed to Gson. Parsing happens before the null check
        // below.
        MoneyDetailBean bean = new Gson().fromJson(moneyDetailBean.getData(), MoneyDetailBean.class);
        if(commonBack!=null){
          if (moneyDetailBean.getData()!=null){
            commonBack.getSucc(bean);
          }else {
            // When data is null, the caller receives a new empty MoneyDetailBean rather than null.
            commonBack.getSucc(new MoneyDetailBean());
          }
        }
      }

      @Override
      public void onFail(int i, String s) {
        commonBack.getError(i,s);
      }
    });
  }
}
