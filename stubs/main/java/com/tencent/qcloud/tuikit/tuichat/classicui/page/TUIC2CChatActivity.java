// Stand-in for TUIKit's one-to-one chat screen (route /chat/TUIC2CChatActivity, extras chatId and
// chatName): the IM cloud cannot be reached from here, so it shows the name and says messaging is
// unavailable.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/chat/TUIC2CChatActivity")
public class TUIC2CChatActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String id = getIntent().getStringExtra("chatId");
    String name = getIntent().getStringExtra("chatName");
    if (name == null || name.isEmpty()) name = id;
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(0xFFFFFFFF);
    root.setPadding(pad, pad, pad, pad);
    TextView title = new TextView(this);
    title.setTextSize(20);
    title.setTextColor(0xFF222222);
    title.setText(name);
    root.addView(title);
    TextView note = new TextView(this);
    note.setTextSize(15);
    note.setTextColor(0xFF666666);
    note.setPadding(0, pad, 0, 0);
    note.setText("聊天服务暂不可用：无法连接即时通讯服务，消息不能收发。");
    root.addView(note);
    setContentView(root);
  }
}
