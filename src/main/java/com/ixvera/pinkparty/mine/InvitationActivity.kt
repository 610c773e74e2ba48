/*
 * Shows the invitation screen. On start it sends two separate requests: one loads a background
 * image and one fills in the invite code text and QR image. Clicks go through onClickEvent. Back
 * closes the screen. Rule fetches article aid 4 and passes it to openWebActivity. Save writes the
 * clImg container to the album as a JPEG. Share fetches title, content, logo and url, then opens a
 * SharePop. Each reply is applied inside its own callback, so the views update as each reply
 * arrives, in no fixed order.
 */
package com.ixvera.pinkparty.mine

import android.graphics.Bitmap
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.network.ProRequest
import com.ixvera.network.core.ICallback
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.base.bean.BaseBean
import com.ixvera.pinkparty.base.bean.TreatyBean
import com.ixvera.pinkparty.base.http.MyBaseResponse
import com.ixvera.pinkparty.mine.databinding.ActivityInvitationBinding
import com.ixvera.share.pop.SharePop
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 邀请码
 */
@Route(path = "/user/Invitation")
class InvitationActivity : BaseActivity<ActivityInvitationBinding>() {

    /**
     * Registers this activity as the click listener for the four views, so their taps arrive in
     * onClickEvent. getBg and getQrCode start one after the other without waiting for each other.
     */
    override fun initViewsAndEvents() {
        addTopMargin(binding.rlBar)
        binding.ivBack.setOnClickListener(this)
        binding.tvRule.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        getBg()
        getQrCode()
    }

    override fun onClickEvent(v: View?) {
        // v may be null; a null id matches no branch, so the click is ignored.
        when(v?.id){
            R.id.iv_back ->{
                onBackPressed()
            }
            R.id.tv_rule ->{//规则
                getText("4")
            }
            R.id.tv_save ->{//保存到相册
                // view2Bitmap captures whatever clImg shows at that moment, so saving before the
                // background and QR code load stores an image without them. A null result from
                // save2Album counts as failure.
                if (ImageUtils.save2Album(ConvertUtils.view2Bitmap(binding.clImg), Bitmap.CompressFormat.JPEG) != null) {
                    ToastUtils.showLong("图片已保存,请前往手机相册查看")
                } else {
                    ToastUtils.showLong("图片保存失败")
                }
            }
            R.id.tv_share ->{//分享

                getShareInfo()

            }
        }
    }

    /**
     * 获取背景图片
     */
    private fun getBg(){

/**
 * 获取背景
 */
        ProRequest.get(this)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/64376d8807e00"))
            .addParam("type",5)
            .build()
            .postBodyAsync(true,object : ICallback<BaseBean<MutableList<BgImg>>> {

                override fun onSuccess(data: BaseBean<MutableList<BgImg>>?) {
                    // Only the first list item is used. On an empty list the index error is caught
                    // and discarded, so the background stays as it was.
                    if (data?.data != null){
                        try {
                            ImageLoader.loadNetImage(this@InvitationActivity,data.data[0].imgurl,binding.ivBgImg)
                        }catch (e : Exception){}

                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {

                }
            })
    }

    /**
     * 获取分享信息
     */
    private fun getShareInfo(){
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/643dfc81a716f"))
            .build()
            .postAsync(true,object : ICallback<BaseBean<JSONObject>> {

                override fun onSuccess(data: BaseBean<JSONObject>) {
                    // Both the success flag and non-null data are needed before the share popup
                    // opens. onFail is empty, so a failed request shows nothing to the user.
                    if (data.isSucc && (data.data != null)){
                        SharePop(this@InvitationActivity).setShareConfig(
                            data.data.getString("title"), data.data.getString("content"), data.data.getString("logo"), data.data.getString("url")
                        ).show()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                }
            })
    }

    /**
     * 获取二维码
     */
    private fun getQrCode(){
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642bcdd5a6197"))

            .build()
            .postAsync(true,object : ICallback<BaseBean<JSONObject>> {

                override fun onSuccess(data: BaseBean<JSONObject>) {
                    if (data.isSucc && (data.data != null)){
                        binding.tvInvitationCode.text = "邀请码："+data.data.getString("invite_code")
                        ImageLoader.loadNetImage(this@InvitationActivity,data.data.getString("qrcode_url"), R.mipmap.banner_default,binding.ivQrCode)
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                }
            })
    }

    /**
     * Fetches the article for aid and hands its title and content to openWebActivity. Unlike the
     * other requests here, a failure shows errMsg as a toast.
     */
    private fun getText(aid: String) {
        ProRequest.get(mActivity)
            .setUrl(BaseRequestApi.getUrl("/api/m3017/642e2cb564011"))
            .addParam("aid", aid).build()
            .postAsync(true, object : ICallback<MyBaseResponse<TreatyBean>> {
                override fun onSuccess(data: MyBaseResponse<TreatyBean>) {
                    if (data.isSucc()) {
                        openWebActivity(data.data.title, data.data.content)
                    }
                }


                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtils.showLong(errMsg)
                }

            })
    }
}
