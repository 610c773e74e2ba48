// Stand-in for TUIKit's conversation list. Conversations live in the IM cloud, which cannot be
// reached from here, so the list is empty and says so (for the filter text too, when one is set).
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class TUIConversationFragment extends Fragment {
  private String filter = "";
  private TextView empty;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    empty = new TextView(inflater.getContext());
    empty.setGravity(Gravity.CENTER);
    empty.setTextSize(15);
    empty.setTextColor(0xFF999999);
    int pad = (int) (32 * getResources().getDisplayMetrics().density);
    empty.setPadding(pad, pad, pad, pad);
    showFilter();
    return empty;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    empty = null;
  }

  public void setFilter(String filter) {
    this.filter = filter == null ? "" : filter;
    showFilter();
  }

  private void showFilter() {
    if (empty != null) empty.setText(filter.isEmpty() ? "暂无会话" : "没有找到与“" + filter + "”相关的会话");
  }
}
