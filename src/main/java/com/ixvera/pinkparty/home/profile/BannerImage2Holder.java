/*
 * Holds the image and title views that are found once in each inflated banner item, so binding
 * code can reach them directly.
 */
package com.ixvera.pinkparty.home.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.pinkparty.home.R;

public class BannerImage2Holder extends RecyclerView.ViewHolder {
    public AppCompatImageView image;
    public TextView tv_title;
    public BannerImage2Holder(View view) {
        super(view);
        // Both lookups expect the ids image and tv_title in the inflated layout.
        image = view.findViewById(R.id.image);
        tv_title = view.findViewById(R.id.tv_title);
    }
}
