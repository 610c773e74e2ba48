/*
 * Shows a centred popup that lists invitation rules and lets the user share an invitation.
 * onCreate binds the layout, attaches a fresh adapter, then requests the rule list, which is
 * handed to that adapter. The share button requests share details; on a successful reply it opens
 * a SharePop with them and closes this popup. The popup's height is fixed at 70% of the app screen
 * height.
 */
package com.ixvera.pinkparty.mine.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.bean.BaseBean;
import com.ixvera.pinkparty.mine.InvitationRule;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.adapter.InvitationRuleAdapter;
import com.ixvera.pinkparty.mine.databinding.DialogInvitationRuleBinding;
import com.ixvera.share.pop.SharePop;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class InvitationRuleDialog extends CenterPopupView {

    private DialogInvitationRuleBinding binding;
    /**
     * Created in onCreate before the rule request is sent, so the request's callback finds it set.
     */
    private InvitationRuleAdapter ruleAdapter;

    public InvitationRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invitation_rule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DialogInvitationRuleBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        // The adapter is assigned here, ahead of getShareConfig, because that request's callback
        // adds data through this field.
        binding.rvContent.setAdapter(ruleAdapter = new InvitationRuleAdapter());
        getShareConfig();
    }

    /**
     * Hands a non-null rule list to addNewData. A null response or null payload adds nothing to
     * the list.
     */
    private void getShareConfig() {
        ProRequest.get(getActivity())
                .setUrl(BaseRequestApi.getUrl("/api/m3017/64780d2bdc6ea"))
                .build()
                .postBodyAsync(true, new ICallback<BaseBean<List<InvitationRule>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<InvitationRule>> data) {
                        if (data != null && data.getData() != null) {
                            ruleAdapter.addNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * This request is sent with postAsync instead of postBodyAsync.
     */
    private void getShareInfo() {
        // Each tap on the share button sends a new request.
        ProRequest.get(getActivity())
                .setUrl(BaseRequestApi.getUrl("/api/m3017/643dfc81a716f"))
                .build()
                .postAsync(true, new ICallback<BaseBean<JSONObject>>() {
                    @Override
                    public void onSuccess(BaseBean<JSONObject> data) {
                        // Only when the reply reports success and carries a payload are the title,
                        // content, logo and url fields read and passed to SharePop. Otherwise this
                        // popup stays open.
                        if (data.isSucc() && data.getData() != null) {
                            new SharePop(getActivity()).setShareConfig(data.getData().getString("title"),
                                    data.getData().getString("content"),
                                    data.getData().getString("logo"),
                                    data.getData().getString("url")).show();
                            dismiss();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected int getPopupHeight() {
        // The height is the app screen height times 0.7, truncated: for example, a 2000 px screen
        // gives (int) 1400.0, which is 1400 px.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.7);
    }
}
