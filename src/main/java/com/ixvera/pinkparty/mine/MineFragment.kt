/*
 * Shows the signed-in user's profile screen and starts photo or video uploads from it.
 * MinePresenter loads data when the fragment first initialises, on every resume and on
 * pull-to-refresh, and reports back through the CallBack methods. loadDataComplete fills the
 * header, badges, tags and counters, and saves the user in AccountManger. Uploads follow one
 * chain: tvPhotoUpload calls appPushFlag, which leads to appPushFlagComplete, then a permission
 * prompt or UploadManageMineDialog, then showImgSelect, then the picker result in
 * onActivityResult, and finally requestUploadImage. The flash choice travels through the picker as
 * request code 101 or 102.
 */
package com.ixvera.pinkparty.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo
import com.ixvera.picture.utils.ImgUtils
import com.ixvera.pinkparty.base.BaseFragment
import com.ixvera.pinkparty.base.bean.UserInfo
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.databinding.FragmentMineBinding
import com.ixvera.pinkparty.mine.dialog.InvitationDialog
import com.ixvera.pinkparty.mine.dialog.UploadManageMineDialog
import com.ixvera.pinkparty.mine.fans.FansActivity
import com.ixvera.pinkparty.mine.follows.FollowsActivity
import com.ixvera.pinkparty.mine.info.PersonalActivity
import com.ixvera.pinkparty.mine.photos.PhotosImgActivity
import com.ixvera.pinkparty.mine.popularize.PopularizeActivity
import com.ixvera.pinkparty.mine.unlock.UnLockActivity
import com.ixvera.pinkparty.mine.vip.MyVipActivity
import com.ixvera.pinkparty.mine.visitor.VisitorActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.yanzhenjie.permission.AndPermission

class MineFragment : BaseFragment<FragmentMineBinding>(), MinePresenter.CallBack {

    /**
     * Lazy because it needs binding.recyclerTag, so it must not be touched before the view binding
     * exists.
     */
    private val mAdapter: MineTagAdapter by lazy { MineTagAdapter(binding.recyclerTag) }
    /**
     * Passes this fragment as the CallBack, so the presenter's results arrive in loadDataComplete,
     * appPushFlagComplete and uploadComplete.
     */
    private val mPresenter: MinePresenter by lazy { MinePresenter(mActivity, this) }

    override fun lazyInit(view: View, savedInstanceState: Bundle?) {
        mPresenter.loadData()
    }

    override fun initViewsAndEvents(view: View, savedInstanceState: Bundle?) {
        clicks()
        binding.srlRefresh.setOnRefreshListener { mPresenter.loadData() }
        // Only pull-to-refresh is used, because the profile is a single record with no further
        // pages.
        binding.srlRefresh.setEnableLoadMore(false)

    }

    override fun onResume() {
        super.onResume()
        mPresenter.loadData()
    }

    override fun onClickEvent(view: View) {

    }

    /**
     * 个人信息数据请求完成
     * */
    override fun loadDataComplete(data: UserInfo?) {
        // The refresh spinner is stopped before the null check, so it also stops when the load
        // returns no user.
        binding.srlRefresh.finishRefresh()
        if (data == null) return
        //数据设置
        if (data.user_vip == "1") {
            binding.tvCreateVip.setImageResource(R.mipmap.ic_mine_vip_xufei)
            binding.tvVipDes.text = "会员剩余${data.user_vip_last_time}天"
        } else {
            binding.tvCreateVip.setImageResource(R.mipmap.ic_mine_vip_kaitong)
            binding.tvVipDes.text = "开通即享专属特权"
        }
        // Stores the fresh user in the shared account singleton, so other screens read the latest
        // values.
        AccountManger.getInstance().userInfo = data
        ImageLoader.loadNetImage(mActivity, data.avatar, binding.ivLogo)
        binding.tvTitle.text = StringUtils.transitionValue(this,data.nickname)
        binding.ivSex.visibility = View.VISIBLE
        // A null gender gives a null subject, so it falls to else and the icon is hidden. Only 1
        // and 2 show an icon.
        when (data.gender?.toInt()) {
            1 -> binding.ivSex.setImageResource(R.mipmap.icon_home_boy)
            2 -> binding.ivSex.setImageResource(R.mipmap.icon_home_gril)
            else -> binding.ivSex.visibility = View.GONE
        }
        // Badge priority is VIP first, then real-name, otherwise hidden. For example, user_vip "0"
        // with is_real() 1 shows the realname icon.
        binding.tvSuper.visibility = View.VISIBLE
        if (data.user_vip == "1") {
            binding.tvSuper.setImageResource(R.mipmap.icon_super_vip)
        } else {
            if (data.is_real() == 1) {
                binding.tvSuper.setImageResource(R.mipmap.icon_realname)
            } else {
                binding.tvSuper.visibility = View.GONE
            }
        }


        //添加个人标签
        val tagList = ArrayList<String>()
        // A null age turns into a null string, which TextUtils.isEmpty treats as empty, so the tag
        // is skipped. An age of 25 becomes "25岁".
        if (!TextUtils.isEmpty(data.age?.toString())) {
            tagList.add("${data.age}岁")
        }
        if (!TextUtils.isEmpty(data.occupation)) {
            tagList.add(data.occupation.toString())
        }
        if (!TextUtils.isEmpty(data.hobby)) {
            tagList.add(data.hobby.toString())
        }
        if (!TextUtils.isEmpty(data.shengshiqu_city)) {
            tagList.add(data.shengshiqu_city.toString())
        }
        // Tags keep the order age, occupation, hobby, city. The list is hidden when no field
        // produced a tag.
        mAdapter.addNewData(tagList)
        binding.recyclerTag.visibility = if (tagList.size > 0) View.VISIBLE else View.GONE

        //添加粉丝，喜欢，浏览等数量
        binding.tvFansValue.text = data.follow_me_num.toString()
        binding.tvLikeValue.text = data.like_me_num.toString()
        binding.tvSeeValue.text = data.look_me_num.toString()
        binding.tvOpenLockValue.text = data.lock_me_num.toString()
        // user_money is assigned as is, unlike the numeric counters above, which are converted
        // with toString.
        binding.tvWalletValue.text = data.user_money
        // The id passed here is "fspd" followed by the stored userId, sent with the new nickname
        // and avatar.
        AccountManger.getInstance().getSelfInfo(
            "fspd" + AccountManger.getInstance().userId,
            data.nickname,
            data.avatar,
            0
        );
    }

    /**
     * 更多点击事件
     * */
    private fun clicks() {
        // run puts the binding in scope, so the listeners below refer to the views directly.
        binding.run {

            // Tapping the avatar and tapping tvModify both open PersonalActivity.
            ivLogo.setOnClickListener { startActivity(Intent(mActivity, PersonalActivity::class.java)) }
            tvModify.setOnClickListener {
                startActivity(
                    Intent(
                        mActivity, PersonalActivity::class.java
                    )
                )
            }
            tvPhoto.setOnClickListener { startActivity(Intent(mActivity, PhotosImgActivity::class.java)) }
            tvPhotoUpload.setOnClickListener { mPresenter.appPushFlag() }

            // Each counter's label and value view share one target, so tapping either opens the
            // same screen.
            tvFans.setOnClickListener {
                startActivity(Intent(mActivity, FollowsActivity::class.java))
            }
            tvFansValue.setOnClickListener {
                startActivity(Intent(mActivity, FollowsActivity::class.java))
            }

            tvLike.setOnClickListener { startActivity(Intent(mActivity, FansActivity::class.java)) }
            tvLikeValue.setOnClickListener { startActivity(Intent(mActivity, FansActivity::class.java)) }
            tvSee.setOnClickListener { startActivity(Intent(mActivity, VisitorActivity::class.java)) }
            tvSeeValue.setOnClickListener { startActivity(Intent(mActivity, VisitorActivity::class.java)) }
            tvOpenLock.setOnClickListener { startActivity(Intent(mActivity, UnLockActivity::class.java)) }
            tvOpenLockValue.setOnClickListener { startActivity(Intent(mActivity, UnLockActivity::class.java)) }


            tvCreateVip.setOnClickListener { openActivity(MyVipActivity::class.java) }
            ivVipBg.setOnClickListener { openActivity(MyVipActivity::class.java) }

            tvInvite.setOnClickListener {
                // Only the shadow colour is set, to opaque black. The dialog is given mActivity.
                val builder = XPopup.Builder(mActivity).shadowBgColor(Color.parseColor("#000000"))
                builder.asCustom(InvitationDialog(mActivity)).show()
            }

            // Opens a screen by route path instead of by class.
            clWallet.setOnClickListener { routeActivity("/wallet/activity_user_wallet") }
            tvDynamic.setOnClickListener {
                val bundle = Bundle()
                // Passes the user's own id under the key "id", so the profile route opens this
                // user's own profile.
                bundle.putString("id", AccountManger.getInstance().userId)
                routeActivity("/home/profile_activity", bundle)
            }

            tvMoney.setOnClickListener { openActivity(PopularizeActivity::class.java) }
            tvFeedback.setOnClickListener { routeActivity("/settings/feed_back") }
            tvAbout.setOnClickListener { routeActivity("/settings/about") }
            tvSetting.setOnClickListener { routeActivity("/settings/settings") }
        }
    }


    /**
     * 上传图片完成回调
     * */
    override fun uploadComplete(data: Boolean) {

    }


    /**
     * 上传图片 or 拍视频
     * */
    override fun appPushFlagComplete(flag: Int) {

        // All three permissions must already be held to skip the prompt. If any is missing, a
        // confirm dialog is shown first.
        if (!AndPermission.hasPermissions(
                mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            // Anchors the prompt on the activity AppManager reports as current, rather than on
            // mActivity.
            val activity = AppManager.getAppManager().currentActivity()
            AppUtils.showTwoBottomDialog(
                activity,
                "提示",
                "选择图片和拍视频需要获取相应的存储，相机权限？",
                "取消",
                "确定",
                object : Listener {
                    // Only confirm is handled. Confirming opens the same upload dialog as the
                    // granted branch.
                    override fun onConfirm() {
                        XPopup.Builder(mActivity)
                            .asCustom(UploadManageMineDialog(mActivity, flag != 1, object : UploadManageMineDialog.CallBack {
                                override fun confirm(isFlash: Boolean) {
                                    // The flag chosen in the dialog decides the request code used
                                    // in showImgSelect.
                                    showImgSelect(isFlash)
                                }
                            }))
                            .show()
                    }
                }
            )
        } else {
            XPopup.Builder(mActivity)
                .asCustom(UploadManageMineDialog(mActivity, flag != 1, object : UploadManageMineDialog.CallBack {
                    override fun confirm(isFlash: Boolean) {
                        showImgSelect(isFlash)
                    }
                }))
                .show()
        }
    }

    /**
     * 打开相册选择，请求码区分是否为闪照
     * */
    fun showImgSelect(isFlash: Boolean) {
        // Allows all media types with a camera tile, at most one image and one video, three
        // columns and Glide loading. Picked files are copied into the sandbox. The request code is
        // 101 when isFlash is true and 102 otherwise.
        PictureSelector.create(this).openGallery(SelectMimeType.ofAll()).isDisplayCamera(true)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setMaxSelectNum(1)
            .setMaxVideoSelectNum(1)
            .isDisplayCamera(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3).setSelectionMode(2).isPreviewZoomEffect(true)
            .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
            .forResult(if (isFlash) 101 else 102)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored, so no upload starts.
        if (resultCode == Activity.RESULT_OK) {
            val updatePhotoDataList: java.util.ArrayList<UpdatePhotoInfo> =
                ImgUtils.parseData(mActivity, data)
            // Only the first picked item is uploaded, and an empty result does nothing. Request
            // code 101 sends 1 and any other code sends 0, so a 102 pick uploads with 0.
            updatePhotoDataList.getOrNull(0)?.let { resultData ->
                mPresenter.requestUploadImage(
                    ArrayList<String>().apply {
                        add(resultData.localPath)
                    },
                    (if (requestCode == 101) 1 else 0)
                )
            }
        }
    }

}
