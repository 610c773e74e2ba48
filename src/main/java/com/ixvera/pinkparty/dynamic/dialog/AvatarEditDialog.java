/*
 * A bottom-sheet dialog for choosing an avatar source: optional preview, camera, album or cancel.
 * The constructor stores the callback and the preview flag, then builds the view. Each action
 * button dismisses the dialog before forwarding to the matching setClick method. show() then
 * stretches the window to full width at the screen bottom.
 */
package com.ixvera.pinkparty.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.base.utils.DensityUtil;
import com.ixvera.pinkparty.dynamic.R;

public class AvatarEditDialog extends Dialog {
    Context mContext;
    private setClick mClick;
    private boolean mIsShowPreview;

    /**
     * 初始化一个自定义Dialog
     *
     * @param context 传入上下文
     */
    public AvatarEditDialog(Context context, setClick click, boolean isShowPreview) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        this.mClick = click;
        this.mIsShowPreview = isShowPreview;
        // Must run after the fields are set, since initView reads mClick and mIsShowPreview.
        initView();
    }

    /**
     * 初始化界面和各按钮的点击监听
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.dialog_picture_camera_view, null);

        Window window = this.getWindow();
        if (window != null) {
            //设置Dialog居底
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = DensityUtil.getInstance().dip2px(mContext, 0);
            window.setAttributes(lp);
        }
        //预览
        mView.findViewById(R.id.ll_preview).setVisibility(mIsShowPreview ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.ll_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first in every action; with a null callback the button only
                // closes the dialog.
                dismiss();
                if (mClick != null) {
                    mClick.onPreview();
                }
            }
        });
        //拍照
        mView.findViewById(R.id.take_pictures).setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.onCamera();
            }
        });
        //相册
        mView.findViewById(R.id.select_photo).setOnClickListener(v -> {
            dismiss();
            if (mClick != null) {
                mClick.onSelect();
            }
        });
        //取消
        mView.findViewById(R.id.select_cancel).setOnClickListener(v -> {
            // Cancel only dismisses and notifies no callback method.
            dismiss();
        });
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so the window is shown with full width and content height at the
        // bottom; clearing decor padding lets the sheet reach the screen edges.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);

    }

    /**
     * 关闭dialog
     */
    public void close(View v) {
        dismiss();
    }

    public interface setClick {
        void onPreview();//预览

        void onCamera();//拍照

        void onSelect();//从相册选择
    }
}
