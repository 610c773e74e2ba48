/*
 * Shows a closable dialog with a title and a body that is either loaded from a web address or
 * rendered as inline HTML. The constructor only stores the two strings. onCreate inflates the
 * layout, fills the views from those strings, and sets up three ways to dismiss: the close icon, a
 * touch outside, and the back key.
 */
package com.ixvera.pinkparty.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.pinkparty.wallet.R;
import com.just.agentweb.AgentWebView;

public class WithdrawalRulesDialog extends AlertDialog {

    Context mContext;
    private String title;
    /**
     * Body source: a value starting with "http" is loaded as a URL, and any other non-empty value
     * is rendered as an HTML string.
     */
    private String connet;

    public WithdrawalRulesDialog(Context context, String title, String connet) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.connet = connet;
        this.title = title;

    }

		@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dialog_withdrawal_rules);
			TextView tvTitle = findViewById(R.id.tv_title);
			AgentWebView tvConnet = findViewById(R.id.tv_connet);
			ImageView ivClose = findViewById(R.id.iv_close);

			if (!StringUtils.isEmpty(title)){
				// The title is set only when non-empty. Otherwise the title view is left as the
				// layout inflated it.
				tvTitle.setText(""+title);
			}
			if (!StringUtils.isEmpty(connet)){
				if (! TextUtils.isEmpty(connet) && connet.startsWith("http")){
					tvConnet.loadUrl(connet);
				}else if (! TextUtils.isEmpty(connet)){
					// With a null base URL, the WebView uses about:blank as the base for the
					// inline HTML.
					tvConnet.loadDataWithBaseURL(null, connet, "text/html",  "utf-8", null);

				}
			}

			ivClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			// A fully transparent background leaves only the layout's own drawing visible around
			// the content.
			getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			// Clearing this flag lets the dialog's window interact with the soft input method,
			// which AlertDialog may otherwise block.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

			setCanceledOnTouchOutside(true);
			setCancelable(true);

			setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
					// Returning true stops the back key from reaching default handling. Any other
					// key returns false and is handled normally.
					if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
						dismiss();
						return true;
					} else {
						return false;
					}
				}
			});
		}

    @Override
    public void show() {
        super.show();
    }

	/**
	 * Takes a View so it fits a click-handler signature; the view argument is ignored.
	 */
	public void close(View view){
		dismiss();
	}
}
