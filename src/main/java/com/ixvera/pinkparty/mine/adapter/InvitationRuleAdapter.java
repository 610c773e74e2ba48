/*
 * Fills each invitation-rule row of a list: the adapter ties itself to the item_invitation_rule
 * layout, and for every item loads the item's image URL into iv_img and writes its title and
 * content into two text views.
 */
package com.ixvera.pinkparty.mine.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.pinkparty.mine.InvitationRule;
import com.ixvera.pinkparty.mine.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InvitationRuleAdapter extends CommonQuickAdapter<InvitationRule> {

    public InvitationRuleAdapter() {
        super(R.layout.item_invitation_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationRule item) {
        ImageLoader.loadNetImage(getContext(), item.getImgurl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }

}
