/*
 * Shows one user's profile, either the signed-in user's own or someone else's. The id comes from
 * the intent. Coordinates come from a stored address or from a new location fix. onResume and
 * pull-to-refresh call ProfilePresenter.loadData. loadDataComplete then fills the header, photos,
 * info, interests and trends. Each user action (follow, block, report, photo tap, chat, upload,
 * WeChat edit) shows the flAvi/createAvi loading overlay and calls the presenter. The presenter
 * answers through the CallBack overrides here, which hide the overlay and often reload. Most
 * branches depend on whether mId equals AccountManger's user id. mData and mOpen are set by
 * callbacks and read later by click handlers.
 */
package com.ixvera.pinkparty.home.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.base.baseapp.AppManager
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.FileUtil
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.bean.DynamicDetails
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.dialog.PayDialog
import com.ixvera.pinkparty.base.event.RefreshBlackEvent
import com.ixvera.pinkparty.base.event.RefreshFollowsEvent
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.home.AMapLocationCenter
import com.ixvera.pinkparty.home.FreeLook
import com.ixvera.pinkparty.home.HomeAddress
import com.ixvera.pinkparty.home.Img
import com.ixvera.pinkparty.home.LocationSuccessEvent
import com.ixvera.pinkparty.home.ProfileDetails
import com.ixvera.pinkparty.home.R
import com.ixvera.pinkparty.home.Report
import com.ixvera.pinkparty.home.Trend
import com.ixvera.pinkparty.home.adapter.HomeTagAdapter
import com.ixvera.pinkparty.home.databinding.ActivityProfileBinding
import com.ixvera.pinkparty.home.dialog.BlackListDialog
import com.ixvera.pinkparty.home.dialog.DeleteDialog
import com.ixvera.pinkparty.home.dialog.LocationPermissionDialog
import com.ixvera.pinkparty.home.dialog.MoreDialog
import com.ixvera.pinkparty.home.dialog.NewnessLockDialog
import com.ixvera.pinkparty.home.dialog.PayQueryLockDialog
import com.ixvera.pinkparty.home.dialog.ReportDialog
import com.ixvera.pinkparty.home.dialog.UploadMineDialog
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter registers the activity under this path. The profile's user id is read from the "id"
 * string extra in getIntentData.
 */
@Route(path = "/home/profile_activity")
class ProfileActivity : BaseActivity<ActivityProfileBinding>(), ProfilePresenter.CallBack {

    /**
     * Created on first use with the activity as both context and callback, so every result arrives
     * through the CallBack overrides in this class.
     */
    val mPresenter: ProfilePresenter by lazy {
        ProfilePresenter(this, this)
    }

    /**
     * Holds the profile's `means` strings. Lazy creation means binding is first touched here when
     * the adapter is first used.
     */
    private val mInfoAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter(binding.recyclerInfo)
    }

    /**
     * Holds the non-empty `interest` entries that loadDataComplete filters out of the profile.
     */
    private val mLoveAdapter: ProfileTagAdapter by lazy {
        ProfileTagAdapter(binding.recyclerLovel)
    }

    /**
     * Photo grid. initViewsAndEvents gives it the profile user id before any data is set.
     */
    private val mPhotoAdapter: ProfilePhotoAdapter by lazy {
        ProfilePhotoAdapter(binding.recyclerPhoto)
    }

    /**
     * Last flag from appPushFlagComplete, which stores it for both request types. It starts at 0.
     * getFreeLookNumComplete shows unlock dialogs only while it is 0; any other value skips
     * straight to countFreeLookNum.
     */
    private var mOpen = 0

    /**
     * Trends list. Its image-click callback builds the same DynamicDetails bundle as the item
     * click in clicks().
     */
    val mDynamicAdapter: ProfileDynamicAdapter by lazy {
        ProfileDynamicAdapter(binding.recyclerDynamic, object : ProfileDynamicAdapter.CallBack {
            override fun clicksImg(position: Int) {
                // transition receives the current adapter rows, so the details screen opens on the
                // list as loaded, with `position` pointing into it.
                val list = mPresenter.transition(mId, mDynamicAdapter.data)
                val data = DynamicDetails(
                    1,
                    position,
                    list,
                    1,
                    false
                )
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                routeActivity("/dynamic/DynamicDetailsActivity", bundle)
            }
        })
    }
    /**
     * Stays null if the intent has no "id". Every owner check compares it with
     * AccountManger.getInstance().getUserId().
     */
    private var mId: String? = null
    /**
     * Latitude and longitude as strings, passed to every loadData. They stay null until a stored
     * address is read or onLocationSuccess fires.
     */
    var lag: String? = null
    var lng: String? = null
    /**
     * Only a non-null "id" extra overwrites mId, so an intent without it leaves the current value
     * in place.
     */
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        intent?.getStringExtra("id")?.let {
            mId = it
        }
    }

    var mData: ProfileDetails? = null

    /**
     * Order matters: the id is set, then the photo adapter's user id, then coordinates, then the
     * owner-only layout, then listeners. Data loading itself is started by onResume and by the
     * refresh listener, not here.
     */
    override fun initViewsAndEvents() {
        initTitle("")
        if (mId != null) {
            intent.getStringExtra("id")?.let {
                mId = it
            }
        }
        mPhotoAdapter.setUserId(mId)
        // A JSON HomeAddress saved under "home_filter_address" (onLocationSuccess also writes it).
        // When it is present, no location request is made.
        val adStr =
            MMKV.defaultMMKV().decodeString("home_filter_address", null)
        if (!TextUtils.isEmpty(adStr)) {
            val address = Gson().fromJson(adStr, HomeAddress::class.java)
            // Gson yields null for JSON "null", so both fields are set through let. When parsing
            // gives null, lag and lng remain null.
            address?.let { lag = it.lat.toString() }
            address?.let { lng = it.lon.toString() }
        } else {
            // Without fine location permission, LocationPermissionDialog is shown first and
            // location starts only from its confirm. If the user never confirms, loadData keeps
            // getting null coordinates.
            if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                XPopup.Builder(this)
                    .asCustom(
                        LocationPermissionDialog(mActivity, object : LocationPermissionDialog.CallBack{
                            override fun confirm() {
                                AMapLocationCenter.start(this@ProfileActivity, true)
                            }
                        })
                    )
                    .show()
            }else{
                AMapLocationCenter.start(this, true)
            }
        }
        initView()
        clicks()

        // loadDataComplete calls finishRefresh, so the spinner stops whether or not data came
        // back.
        binding.srlRefresh.setOnRefreshListener {
            mPresenter.loadData(mId, lag, lng)
        }
    }

    /**
     * Changes the layout only for the owner; visitors keep the layout defaults. loadDataComplete
     * rewrites the four section titles on every load, so only the visibility changes, the edit
     * text on tvWeixinQuery and the nickname link outlast it.
     */
    private fun initView() {
        if (mId == AccountManger.getInstance().getUserId()) {
            binding.profileHeader.ivMore.visibility = View.GONE
            binding.profileHeader.llFollow.visibility = View.GONE
            binding.constraintWeixin.visibility = View.VISIBLE
            binding.tvWeixinQuery.text = "编辑"
            binding.tvUpload.visibility = View.VISIBLE
            binding.llBottom.visibility = View.GONE
            binding.tvPhoto.text = "照片"
            binding.tvInfoTitle.text = "资料"
            binding.tvLovelTitle.text = "爱好"
            binding.tvDynamic.text = "动态"
            binding.profileHeader.tvModifyNikename.visibility=View.VISIBLE
            binding.profileHeader.tvModifyNikename.setOnClickListener {
                routeActivity("/user/user")
            }
        }
    }

    private fun clicks() {
        // The header button and the bottom llFollows button make the same call. Both are redrawn
        // from is_follow after submitFollowsComplete reloads.
        binding.profileHeader.llFollow.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.follows(mId)
        }
        // The logo area closes the screen.
        binding.profileHeader.flLogo.setOnClickListener {
            finish()
        }
        binding.llFollows.setOnClickListener {
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()
            mPresenter.follows(mId)
        }
        binding.profileHeader.ivMore.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(MoreDialog(
                    this,
                    false,
                    object : MoreDialog.CallBack {
                        override fun report() {
                            val bundle = Bundle()
                            bundle.putInt("type", 2)
                            bundle.putString("id", mId)
                            routeActivity("/settings/submit_report", bundle)
                        }

                        override fun shielding(isBlack: Boolean) {
                            XPopup.Builder(this@ProfileActivity)
                                .asCustom(
                                    BlackListDialog(
                                        this@ProfileActivity,
                                        object : BlackListDialog.CallBack {

                                            override fun confirm() {
                                                // The block is submitted only after BlackListDialog
                                                // is confirmed. submitBlackComplete closes this
                                                // screen on success.
                                                mPresenter.submitBlack(mId)
                                            }
                                        }
                                    )
                                )
                                .show()
                        }
                    }
                ))
                .show()
        }
        // Taps are ignored until loadDataComplete has set mData.
        binding.tvWeixinQuery.setOnClickListener {
            mData?.let {
                // The owner edits the account; the result comes back through modifyWeiXin.
                if (mId == AccountManger.getInstance().getUserId()) {
                    // The current wechat value is handed to the editor. Its reply is checked and
                    // submitted in the modifyWeiXin launcher below.
                    modifyWeiXin.launch(Intent(this, ModifyWeiXinActivity::class.java).putExtra("content", it.wechat))
                    return@setOnClickListener
                }
                // For visitors, is_lock 1 opens the chat directly with the profile's id and
                // nickname. Any other value starts getFeelLook, answered in
                // getFreeLookNumComplete.
                if (mData != null && mData!!.is_lock == 1) {
                    val bundle = Bundle()
                    bundle.putString("chatId", mData?.id)
                    bundle.putString("chatName", mData?.nickname)
                    routeActivity("/chat/TUIC2CChatActivity", bundle)
                } else {
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.getFeelLook(mId)
                }
            }
        }
        // fl_delete deletes the photo by aid. The owner sees every non-flash photo, i.e. is_shan
        // not "1", plus the tapped one. Other users must go through submitFlash so the view is recorded.
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as Img
            // Deletion goes by the photo's aid. deleteComplete reloads on success.
            if (view.id == R.id.fl_delete) {
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                mPresenter.deletePhoto(data.aid)
            } else if (mId == AccountManger.getInstance().getUserId()) {
                val bundle = Bundle()
                val imgs = arrayListOf<String>()
                mPhotoAdapter.data.forEach {
                    // The `===` test keeps the tapped photo even when it is a flash photo. imgurl
                    // must be non-null for every photo that passes the filter, or `!!` throws.
                    if (it.is_shan != "1" || it === data) {
                        imgs.add(it.imgurl!!)
                    }
                }
                bundle.putStringArrayList("imgs", imgs)
                // Counting the non-flash photos before `position` gives the tapped photo's index
                // in imgs. Example: [A normal, B flash, C normal, D flash], tap D (position 3):
                // imgs = [A, C, D] and the index = 2, which is D. Tapping B gives [A, B, C] and
                // index 1.
                bundle.putInt("m_is_index", mPhotoAdapter.data.take(position).count { it.is_shan != "1" })
                bundle.putBoolean("is_shan", false)
                routeActivity("/home/TemporaryPhotoActivity", bundle)
            } else {
                // an already viewed flash photo can't be opened again
                if (data.is_show == "1" && data.is_shan == "1") {
                    ToastUtils.show(this, "已经看过了")
                } else {
                    // The viewer is opened in submitFlashComplete, not here, so it only opens
                    // after the presenter answers.
                    mPresenter.submitFlash(data.aid, data)
                }

            }
        }
        mDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as Trend
            // fl_more lets the owner delete the trend after DeleteDialog confirms. Visitors report
            // it instead.
            if (view.id == R.id.fl_more) {
                if (mId == AccountManger.getInstance().getUserId()) {
                    XPopup.Builder(this)
                        .asCustom(
                            DeleteDialog(
                                this,
                                object : DeleteDialog.CallBack {
                                    override fun confirm() {
                                        binding.flAvi.visibility = View.VISIBLE
                                        binding.createAvi.show()
                                        // deleteDynamicComplete removes the matching row locally
                                        // instead of reloading.
                                        mPresenter.deleteDynamic(data.aid)
                                    }
                                }
                            )
                        )
                        .show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    bundle.putString("id", data.aid.toString())
                    routeActivity("/settings/submit_report", bundle)
                }
            } else {
                // Any other child view opens the details screen the same way clicksImg does.
                val list = mPresenter.transition(mId, mDynamicAdapter.data)
                val data = DynamicDetails(1, position, list, 1, false)
                val bundle = Bundle()
                bundle.putSerializable("data", data)
                routeActivity("/dynamic/DynamicDetailsActivity", bundle)
            }
        }
        binding.tvUpload.setOnClickListener {
            // The upload dialog is not opened here. appPushFlagComplete opens it when the request
            // type is 1.
            mPresenter.appPushFlag(1)
        }
        // non-VIP users or locked profiles go through the free-look / payment flow first
        binding.llChat.setOnClickListener {
            if (AccountManger.getInstance().getUserInfo()?.user_vip == "0" || mData?.is_lock == 0) {
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                mPresenter.getFeelLook(mId)
            } else if (mData?.is_lock == 0) {
                binding.flAvi.visibility = View.VISIBLE
                binding.createAvi.show()
                mPresenter.getFeelLook(mId)
            } else {
                // Reached only when the viewer's user_vip is not "0" and is_lock is not 0.
                val bundle = Bundle()
                bundle.putString("chatId", mData?.id)
                bundle.putString("chatName", mData?.nickname)
                routeActivity("/chat/TUIC2CChatActivity", bundle)
            }
        }
    }

    /**
     * The refresh and overlay stop even for a null result, and then the method returns before
     * touching any view. This keeps the last shown data on screen.
     */
    override fun loadDataComplete(datas: ProfileDetails?) {
        mData = datas
        binding.srlRefresh.finishRefresh()
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        mData ?: return
        ImageLoader.loadNetImage(
            this,
            mData?.avatar,
            R.mipmap.icon_img_defalut,
            binding.profileHeader.ivLogo
        )
        // gender must be a numeric string, since toInt throws NumberFormatException otherwise. "1"
        // shows the boy icon, "2" the girl icon, and any other number hides ivSex.
        var gender = datas?.gender ?: "0"
        binding.profileHeader.tvTitle.text =
            StringUtils.transitionValue(this, mData?.nickname)
        when (gender.toInt()) {
            1 -> {
                binding.profileHeader.ivSex.setImageResource(R.mipmap.icon_home_boy)
            }
            2 -> {
                binding.profileHeader.ivSex.setImageResource(R.mipmap.icon_home_gril)
            }
            else -> {
                binding.profileHeader.ivSex.visibility = View.GONE
            }
        }
        binding.profileHeader.tvSuper.visibility = if (datas!!.user_vip == "1") View.VISIBLE else View.GONE

        // Badge priority: user_vip "1" shows the VIP icon even when is_real is also "1". is_real
        // "1" alone shows the real-name icon. With neither, the badge is hidden.
        binding.profileHeader.tvSuper.visibility=View.VISIBLE
        if (datas.user_vip == "1"){
            binding.profileHeader.tvSuper.setImageResource(R.mipmap.icon_super_vip)
        }else if (datas.is_real == "1"){
            binding.profileHeader.tvSuper.setImageResource(R.mipmap.icon_realname)
        }else{
            binding.profileHeader.tvSuper.visibility=View.GONE
        }

        // is_online "0" shows the last-online text and "1" shows the online marker. Any other
        // value hides both.
        binding.profileHeader.tvLastTime.visibility=if(datas.is_online == "0")View.VISIBLE else View.GONE
        binding.profileHeader.tvOnlineStatus.visibility= if(datas.is_online == "1") View.VISIBLE else View.GONE
        binding.profileHeader.tvLastTime.text=StringUtils.transitionValue(this,datas.last_online)

        binding.profileHeader.tvDistance.text =StringUtils.transitionValue(this, datas.distance)
        binding.profileHeader.tvFansNum.text =
            StringUtils.transitionValue(this, datas.fans_num) + "粉丝"
        // Header tags are age, occupation and city, in that order, each only when present.
        // Example: age 25, empty occupation, city set gives two tags. A new HomeTagAdapter is
        // bound to recyclerTag on every load.
        val tags = binding.profileHeader.recyclerTag
        val tagList = arrayListOf<String>()
        datas.age?.let { age ->
            tagList.add("${age}岁")
        }
        if (!TextUtils.isEmpty(datas.occupation)) {
            tagList.add(StringUtils.transitionValue(this, datas.occupation))
        }
        if (!TextUtils.isEmpty(datas.city)) {
            tagList.add(StringUtils.transitionValue(this, datas.city))
        }
        tags.visibility= if (tagList.size > 0) View.VISIBLE else View.GONE
        val adapter = HomeTagAdapter(tags)
        adapter.addNewData(tagList)

        // is_follow "0" gives both follow buttons the lighter background and the unfollowed label.
        // Any other value, including null, shows them as followed.
        binding.profileHeader.llFollow.setBackgroundResource(
            if (datas.is_follow == "0")
                R.drawable.bg_rect_ff9898_12
            else
                R.drawable.bg_rect_red_12
        )
        binding.profileHeader.tvFollows.text = if (datas.is_follow == "0") "关注" else "已关注"
        binding.llFollows.setBackgroundResource(
            if (datas.is_follow == "0")
                R.drawable.bg_rect_ff9898_22
            else
                R.drawable.bg_rect_red_22
        )
        binding.tvFollowsc.text = if (datas.is_follow == "0") "关注" else "已关注"
        // other users only see the masked WeChat account
        var weixinaccount=
            if(mId != AccountManger.getInstance().getUserId()){
            datas.wechat_encrypt?:""
               }else{
            datas.wechat?:""
               }
        // A null field falls back to an empty string before transitionValue formats it.
        binding.tvWeixinAccount.text = StringUtils.transitionValue(this,weixinaccount)
        // Visitors get a prefix on the title. When StringUtils.isEmpty says user_img is non-empty,
        // its size is added in parentheses; three photos add "(3)".
        binding.tvPhoto.text = "${if (mId == AccountManger.getInstance().getUserId()) "" else "Ta的"}照片${if (StringUtils.isEmpty(datas.user_img)) "" else "(" + datas.user_img!!.size + ")"}"
        binding.tvInfoTitle.text = if (mId == AccountManger.getInstance().getUserId()) "资料" else "Ta的资料"
        binding.tvLovelTitle.text = if (mId == AccountManger.getInstance().getUserId()) "兴趣" else "Ta的兴趣"
        // trends_count is added only when positive, so 0 leaves the bare title.
        binding.tvDynamic.text =
            "${if (mId == AccountManger.getInstance().getUserId()) "动态" else "Ta的动态"}${if (datas.trends_count > 0) "(" + datas.trends_count + ")" else ""}"
        // The photos are copied into a fresh list so setList replaces the grid even when user_img
        // is null. The grid hides when the result is empty.
        val imgs = arrayListOf<Img>()
        datas.user_img?.let {
            imgs.addAll(it)
        }

        mPhotoAdapter.setList(imgs)
        binding.recyclerPhoto.visibility = if (mPhotoAdapter.data.size > 0) View.VISIBLE else View.GONE

        val infos = arrayListOf<String>()
        datas.means?.let {
            infos.addAll(it)
        }
        mInfoAdapter.addNewData(infos)
        binding.recyclerInfo.visibility = if (mInfoAdapter.data.size > 0) View.VISIBLE else View.GONE

        // Null or empty interest entries are dropped. ["music", "", "travel"] gives two tags.
        val loves = arrayListOf<String>()
        datas.interest?.let {
            for (item in it) {
                if (!TextUtils.isEmpty(item)) {
                    loves.add(item)
                }
            }
        }
        mLoveAdapter.addNewData(loves)
        binding.recyclerLovel.visibility = if (mLoveAdapter.data.size > 0) View.VISIBLE else View.GONE
        val dynamics = arrayListOf<Trend>()
        datas.trends?.let {
            dynamics.addAll(it)
        }
        mDynamicAdapter.addNewData(dynamics)
        binding.recyclerDynamic.visibility = if (mDynamicAdapter.data.size > 0) View.VISIBLE else View.GONE

        // The no-data text is the exact opposite of the trends list's visibility.
        binding.tvNoData.visibility = if (mDynamicAdapter.data.size > 0) View.GONE else View.VISIBLE

        // Called last, so the type-0 branch of appPushFlagComplete sees this load's mData when it
        // sets the WeChat section and gender icon.
        mPresenter.appPushFlag(0)
    }


    /**
     * Shows the reasons list. Picking one submits the trend report with the reason's title, and
     * the answer comes back in submitReportDynamicComplete. A null list shows nothing.
     */
    override fun loadDynamicReportDataComplete(datas: MutableList<Report>?, dynamicId: String) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        datas?.let {
            XPopup.Builder(this)
                .asCustom(
                    ReportDialog(
                        this,
                        it,
                        object : ReportDialog.CallBack {
                            override fun confirm(report: Report) {
                                mPresenter.submitReportDynamic(dynamicId, report.title)
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Same flow as the trend version, for reporting the user, with the answer in
     * submitReportUserComplete.
     */
    override fun loadUserReportDataComplete(datas: MutableList<Report>?, userId: String) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        datas?.let {
            XPopup.Builder(this)
                .asCustom(
                    ReportDialog(
                        this,
                        it,
                        object : ReportDialog.CallBack {
                            override fun confirm(report: Report) {
                                mPresenter.submitReportUser(userId, report.title)
                            }
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Only clears the overlay; the result flag is not used.
     */
    override fun submitReportUserComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
    }

    /**
     * Only clears the overlay; the result flag is not used.
     */
    override fun submitReportDynamicComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
    }

    /**
     * On success, RefreshBlackEvent is posted with mId.toString(), which is the text "null" when
     * mId is null, and the screen closes.
     */
    override fun submitBlackComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            EventBus.getDefault().post(RefreshBlackEvent(mId.toString()))
            finish()
        }
    }

    /**
     * On success, RefreshFollowsEvent is posted and the profile reloads, which redraws both follow
     * buttons from the new is_follow.
     */
    override fun submitFollowsComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            EventBus.getDefault().post(RefreshFollowsEvent(mId))
            mPresenter.loadData(mId, lag, lng)
        }
    }

    /**
     * While mOpen is 0: free_look above 0 shows NewnessLockDialog with that count, and confirming
     * spends one through countFreeLookNum. free_look of 0 or less asks getOnlyPay, but only when
     * the signed-in user's info and gender are known; otherwise it returns quietly. A null
     * FreeLook does nothing. Any other mOpen calls countFreeLookNum right away, with no dialog and
     * no overlay.
     */
    override fun getFreeLookNumComplete(data: FreeLook?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (mOpen == 0) {
            data?.let {
                if (it.free_look > 0) {
                    XPopup.Builder(this@ProfileActivity)
                        .asCustom(NewnessLockDialog(
                            this@ProfileActivity,
                            mData?.avatar,
                            it.free_look,
                            object : NewnessLockDialog.CallBack {
                                override fun confirm() {
                                    binding.flAvi.visibility = View.VISIBLE
                                    binding.createAvi.show()
                                    mPresenter.countFreeLookNum(mId)
                                }
                            }
                        ))
                        .show()
                } else {
                    val userInfo = AccountManger.getInstance().getUserInfo()
                    if (userInfo == null || userInfo.gender==null) return
                    binding.flAvi.visibility = View.VISIBLE
                    binding.createAvi.show()
                    mPresenter.getOnlyPay()
                }
            }
        } else {
            mPresenter.countFreeLookNum(mId)
        }
    }

    /**
     * On success the profile reloads and the chat opens with mId as chatId. The other chat paths
     * use mData.id instead.
     */
    override fun countFreeLookNumComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            mPresenter.loadData(mId, lag, lng)
            val bundle = Bundle()
            bundle.putString("chatId", mId)
            bundle.putString("chatName", mData?.nickname)
            routeActivity("/chat/TUIC2CChatActivity", bundle)
        }
    }

    /**
     * The value reaches PayQueryLockDialog as text and PayDialog as a float string, so 30 becomes
     * "30" and "30.0". A null value shows nothing.
     */
    override fun payUnlockLookComplete(data: Int?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        data?.let {
            XPopup.Builder(this@ProfileActivity)
                .asCustom(PayQueryLockDialog(
                    this@ProfileActivity,
                    mData?.avatar,
                    it.toString(),
                    object : PayQueryLockDialog.CallBack {
                        override fun updateUser() {
                            // This option only routes to the VIP screen and does not reload.
                            routeActivity("/mine/MyVipActivity")
                        }

                        override fun onlyChange() {
                            mPresenter.loadData(mId, lag, lng)
                            // The pay dialog is attached to whatever activity AppManager reports
                            // as current when the option is chosen, while PayDialog itself
                            // receives this screen's mActivity.
                            val context = AppManager.getAppManager().currentActivity()
                            XPopup.Builder(context)
                                .asCustom(
                                    PayDialog(
                                        this@ProfileActivity.mActivity,
                                        "查看联系方式",
                                        5,
                                        it.toFloat().toString(),
                                        object : PayDialog.Listener {
                                            // After payment the profile reloads and the chat opens
                                            // with mData's id and nickname.
                                            override fun paySucc() {
                                                mPresenter.loadData(mId, lag, lng)
                                                val bundle = Bundle()
                                                bundle.putString("chatId", mData?.id)
                                                bundle.putString("chatName", mData?.nickname)
                                                routeActivity("/chat/TUIC2CChatActivity", bundle)
                                            }
                                        }
                                    )
                                )
                                .show()
                        }
                    }
                ))
                .show()
        }
    }

    /**
     * true reloads the whole profile; false only clears the overlay.
     */
    override fun uploadComplete(data: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (data) {
            mPresenter.loadData(mId, lag, lng)
        }
    }

    /**
     * true reloads the whole profile; false only clears the overlay.
     */
    override fun deleteComplete(data: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (data) {
            mPresenter.loadData(mId, lag, lng)
        }
    }

    /**
     * true reloads the whole profile; false only clears the overlay.
     */
    override fun submitWeiXinComplete(data: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (data) {
            mPresenter.loadData(mId, lag, lng)
        }
    }

    /**
     * Runs whatever `data` is: it starts a reload and opens the viewer from the adapter's current
     * rows, before that reload has returned.
     */
    override fun submitFlashComplete(data: Boolean, img: Img) {
        mPresenter.loadData(mId, lag, lng)
        val imgs = arrayListOf<String>()
        val bundle = Bundle()

        // a flash photo is shown alone, otherwise the whole gallery opens at the tapped photo
        if (img.is_shan == "1") {
            bundle.putBoolean("is_shan",true)
            bundle.putInt("m_is_index", 0)
            imgs.add(img.imgurl!!)
        }else{
            bundle.putBoolean("is_shan",false)
            var pictureIndex: Int = 0
            // pictureIndex is read before the matching photo is added, so it equals that photo's
            // place in imgs. Example: [A normal, B flash, C normal], tapped C: A is added, B is
            // skipped, and at C the index = 1, then C is added, giving [A, C].
            for ((index, item) in mPhotoAdapter.data.withIndex()) {
                if (img.aid == item.aid) {
                    pictureIndex = imgs.size
                }
                if (item.is_shan != "1") {
                    imgs.add(item.imgurl!!)
                }

            }
            bundle.putInt("m_is_index", pictureIndex)
        }


        bundle.putStringArrayList("imgs", imgs)
        routeActivity("/home/TemporaryPhotoActivity", bundle)
    }

    /**
     * The loop keeps the last row whose aid matches. That row is removed from the adapter with no
     * reload, and no match changes nothing. Example: the match is at index 2, so remove(2).
     */
    override fun deleteDynamicComplete(data: Boolean, aid:String?) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (data) {
            var currentPosition=-1
            mDynamicAdapter.data.forEachIndexed { index, trend ->
                if (aid==trend.aid){
                    currentPosition=index
                }
            }
            if (currentPosition>=0){
                mDynamicAdapter.remove(currentPosition)
            }
        }
    }

    /**
     * type == 1: upload request, opens the upload dialog;
     * otherwise decides whether the WeChat section is shown.
     */
    override fun appPushFlagComplete(data: Int, type: Int) {
        mOpen = data

        // Storage and camera are checked through AndPermission. When any is missing, an
        // explanation dialog comes first and its confirm opens the same UploadMineDialog as the
        // granted branch. The dialog gets data != 1.
        if (type == 1) {
            if (!AndPermission.hasPermissions( this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    )
                ) ) {
                AppUtils.showTwoBottomDialog(
                    this,
                    "提示",
                    "选择图片和拍视频需要获取相应的存储，相机，音频权限？",
                    "取消",
                    "确定",
                    object : Listener {
                        override fun onConfirm() {
                            XPopup.Builder(this@ProfileActivity)
                                .asCustom(
                                    UploadMineDialog(
                                        this@ProfileActivity,
                                        data!=1,
                                        object : UploadMineDialog.CallBack {
                                            override fun confirm(isFlash: Boolean) {
                                                binding.flAvi.visibility = View.VISIBLE
                                                binding.createAvi.show()
                                                // The overlay goes up before the picker opens.
                                                // onActivityResult either leaves it for
                                                // uploadComplete or hides it on cancel.
                                                showImgSelect(isFlash)
                                            }
                                        }
                                    )
                                )
                                .show()
                        }
                    }
                )
            }else{
                XPopup.Builder(this)
                    .asCustom(
                        UploadMineDialog(
                            this,
                            data!=1,
                            object : UploadMineDialog.CallBack {
                                override fun confirm(isFlash: Boolean) {
                                    binding.flAvi.visibility = View.VISIBLE
                                    binding.createAvi.show()
                                    showImgSelect(isFlash)
                                }
                            }
                        )
                    )
                    .show()
            }
        } else {
            // Type 0 comes from loadDataComplete. A flag of 1 hides the WeChat section. Otherwise
            // the section is shown and the title and sex icon are redrawn, and gender 1 hides the
            // section again for visitors. Example: flag 0, gender "2", visitor, so the section
            // stays visible.
            if(data==1){
                binding.constraintWeixin.visibility=View.GONE
            }else{
                val gender: String = mData?.gender ?: "0"
                binding.profileHeader.tvTitle.text =
                    StringUtils.transitionValue(this, mData?.nickname)
                binding.constraintWeixin.visibility=View.VISIBLE
                when (gender.toInt()) {
                    1 -> {
                        binding.profileHeader.ivSex.setImageResource(R.mipmap.icon_home_boy)
                        if (mId != AccountManger.getInstance().getUserId()) {
                            binding.constraintWeixin.visibility=View.GONE
                        }
                    }
                    2 -> {
                        binding.profileHeader.ivSex.setImageResource(R.mipmap.icon_home_gril)
                    }
                    else -> {
                        binding.profileHeader.ivSex.visibility = View.GONE

                    }
                }

            }
        }
    }

    /**
     * Opens the picker for one image or video, with a camera entry, a sandbox copy and
     * compression. The request code (101 for flash, 102 otherwise) is the only thing that carries
     * the flash choice on to onActivityResult.
     */
    fun showImgSelect(isFlash: Boolean) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .isDisplayCamera(true)
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                // copy the selected file into the app sandbox
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .setMaxSelectNum(1)
            .setMaxVideoSelectNum(1)
            .isDisplayCamera(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setImageSpanCount(3)
            .setSelectionMode(2)
            .isPreviewZoomEffect(true)
            .setCompressEngine(PictureSelectorImageView.ImageCompressEngine())
            .forResult(
                if (isFlash) {
                    101
                } else {
                    102
                }
            )
    }


    /**
     * Only the first parsed file is uploaded. Request code 101 maps to upload flag 1 and any other
     * code to 0. The early return leaves the overlay for uploadComplete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            parseData(this, data).getOrNull(0)?.let { temp ->
                val list = arrayListOf<String>()
                list.add(temp.localPath)
                mPresenter.requestUploadImage(list, if (requestCode == 101) {
                    1
                } else {
                    0
                })
                return
            }
        }
        // Nothing is uploaded: the loading overlay shown before the picker goes.
        binding.flAvi.visibility = View.GONE
    }


    /**
     * photoSize is in whole kilobytes from integer division. A 5000-byte file gives 4, while an
     * 800-byte file gives 0 and is dropped. A null selection returns an empty list.
     */
    private fun parseData(context: Context?, data: Intent?): ArrayList<UpdatePhotoInfo> {
        val filePath = ArrayList<UpdatePhotoInfo>()
        val selectList = PictureSelector.obtainSelectorList(data)
        selectList?.let { files ->
            for (file in files) {
                val info = UpdatePhotoInfo()
                info.localPath = file.availablePath
                info.photoSize =
                    (FileUtil.getInstance().getFileSizeL(context, info.localPath) / 1024).toInt()
                if (info.photoSize > 0) {
                    filePath.add(info)
                }
            }
        }
        return filePath
    }

    /**
     * Reloads every time the screen comes back to the foreground, for example after the chat,
     * report or edit screens. This is also where the first load starts.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.loadData(mId, lag, lng)
    }
    /**
     * Runs on the main thread. It stores the coordinates and reloads with them. It saves them as
     * the stored address only when "home_filter_address_picked" is false, so a manually picked
     * address is never overwritten.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationSuccess(ev: LocationSuccessEvent) {
        if (null != ev.location) {
            lag = ev.location.latitude.toString()
            lng = ev.location.longitude.toString()
            mPresenter.loadData(mId, lag, lng)
            val address = HomeAddress(
                ev.location.latitude,
                ev.location.longitude,
                if (ev.location != null && ev.location.city != null) ev.location.city else ""
            )
            if (!MMKV.defaultMMKV().decodeBool("home_filter_address_picked", false))
                MMKV.defaultMMKV().encode("home_filter_address", Gson().toJson(address))
        }
    }



    // receives the edited WeChat account and submits it
    private val modifyWeiXin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a property initializer, so it exists before the activity starts, as
            // the Activity Result API requires. Any returned intent is handled whatever the result
            // code. Null or empty content is ignored, fewer than 6 characters shows a toast, and
            // longer text is submitted and answered in submitWeiXinComplete. Example: "abc12"
            // shows the toast.
            it.data?.let { data ->
                val content = data.getStringExtra("content")
                content?.let {
                    if (!TextUtils.isEmpty(it)) {
                        if (it.length < 6) {
                            ToastUtils.show(this, "需要6位以上")
                        } else {
                            binding.flAvi.visibility = View.VISIBLE
                            binding.createAvi.show()
                            mPresenter.modifyWeiXin(it)
                        }
                    }
                }
            }
        }

    /**
     * All clicks are handled by the listeners set in clicks(), so this override does nothing.
     */
    override fun onClickEvent(view: View) {
    }
}
