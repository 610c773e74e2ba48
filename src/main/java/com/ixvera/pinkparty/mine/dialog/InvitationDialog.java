/*
 * Shows a centred invitation popup. Once its view is created, it binds the layout, wires the close
 * and share buttons, and sends two independent async requests. One callback fills in the referral
 * ratio texts and the other swaps in a background image from the server. Both callbacks write
 * through the binding field, so onCreate must bind it before either request goes out. The share
 * button does not share directly: it opens InvitationRuleDialog and closes this popup.
 */
package com.ixvera.pinkparty.mine.dialog;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.pinkparty.base.app.BaseRequestApi;
import com.ixvera.pinkparty.base.bean.BaseBean;
import com.ixvera.pinkparty.mine.BgImg;
import com.ixvera.pinkparty.mine.R;
import com.ixvera.pinkparty.mine.RecommRatio;
import com.ixvera.pinkparty.mine.databinding.DialogInvitationBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class InvitationDialog extends CenterPopupView {

    /**
     * Assigned in onCreate from the inflated popup view, and read by both request callbacks.
     */
    private DialogInvitationBinding binding;

    public InvitationDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invitation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen before getShareConfig and getBg run, because their callbacks
        // dereference this field.
        binding = DialogInvitationBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(v -> dismiss());
        // The rule dialog is shown over a black shadow background before this popup is dismissed,
        // so the user moves from one popup straight to the next.
        binding.tvShare.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .shadowBgColor(Color.parseColor("#000000"))
                    .asCustom(new InvitationRuleDialog(getContext()))
                    .show();
            dismiss();
        });
        // The two requests are independent and may finish in either order, because each callback
        // touches different views.
        getShareConfig();
        getBg();
    }

    /**
     * Requests the two referral ratios as a RecommRatio and writes them into the two scale labels
     * and three tip lines. A null response or null payload leaves the layout's own texts in place.
     */
    private void getShareConfig() {
        ProRequest.get(getActivity())
                .setUrl(BaseRequestApi.getUrl("/api/m3017/64780d030d11a"))
                .build()
                .postBodyAsync(true, new ICallback<BaseBean<RecommRatio>>() {
                    @Override
                    public void onSuccess(BaseBean<RecommRatio> data) {
                        if (data != null && data.getData() != null) {
                            // Appending a string literal turns the ratio into text, whatever its
                            // numeric type is.
                            binding.tvScaleOne.setText(data.getData().getRecomm_ratio() + "");
                            binding.tvScaleTwo.setText(data.getData().getRecomm_ratio_sec() + "");
                            binding.tvTips1.setText("A享受B充值金额" + data.getData().getRecomm_ratio() + "返现");
                            binding.tvTips2.setText("B享受C充值金额" + data.getData().getRecomm_ratio() + "返现");
                            binding.tvTips3.setText("A享受C充值金额" + data.getData().getRecomm_ratio_sec() + "返现");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Asks for background images with type 6 and loads the first entry's imgurl into ivBg, passing
     * the bundled bg_invitation drawable for both of the loader's resource arguments.
     */
    private void getBg() {
        ProRequest.get(getActivity())
                .setUrl(BaseRequestApi.getUrl("/api/m3017/64376d8807e00"))
                .addParam("type", "6")
                .build()
                .postBodyAsync(true, new ICallback<BaseBean<List<BgImg>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BgImg>> data) {
                        if (data.getData() != null) {
                            // An empty list makes get(0) throw. The catch absorbs that, and ivBg
                            // keeps whatever it already shows.
                            try {
                                ImageLoader.loadNetImage(getActivity(),
                                        data.getData().get(0).getImgurl(),
                                        R.mipmap.bg_invitation, R.mipmap.bg_invitation,
                                        binding.ivBg);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
