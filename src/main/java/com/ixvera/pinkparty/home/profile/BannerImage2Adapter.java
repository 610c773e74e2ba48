/*
 * Supplies the banner views for a banner widget: each page gets a holder whose view is inflated
 * from item_home_banner. Subclasses supply the binding of data to views.
 */
package com.ixvera.pinkparty.home.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.pinkparty.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerImage2Adapter<Banner> extends BannerAdapter<Banner, BannerImage2Holder> {

    public BannerImage2Adapter(List<Banner> datas) {
        super(datas);
    }

    @Override
    public BannerImage2Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the banner's RecyclerView attach the view itself,
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        return new BannerImage2Holder(view);
    }
}
