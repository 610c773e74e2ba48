/*
 * Lists AddressBean entries vertically, with each name as the title and a province, city and area
 * line beneath it that hides when blank. Taps on each row's root view are reported as child
 * clicks.
 */
package com.ixvera.pinkparty.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvera.base.adapter.CommonQuickAdapter
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.home.AddressBean
import com.ixvera.pinkparty.home.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LocationAdapter(
    var mRecyclerView: RecyclerView?
) : CommonQuickAdapter<AddressBean>(R.layout.item_location) {

    init {
        mRecyclerView?.adapter = this

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager

        // Registers root so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.tv_title, StringUtils.transitionValue(this, item.name))

        holder.setText(
            R.id.tv_des, StringUtils.transitionValue(this, item.province)
                    + " " + StringUtils.transitionValue(this, item.city)
                    + " " + StringUtils.transitionValue(this, item.area)
        )

        // If all three parts are empty, the text is just two spaces, which trim reduces to empty,
        // so the line is hidden.
        holder.getView<TextView>(R.id.tv_des).visibility =
            if (TextUtils.isEmpty(holder.getView<TextView>(R.id.tv_des).text.trim())) View.GONE else View.VISIBLE
    }
}
