/*
 * Collects a user's profile details (sex, avatar, nickname, birthday, height, weight and, for sex
 * 2, body type and WeChat id), then sends the user to a follow-up screen. On start it asks the
 * presenter for a flag that can relax the avatar rule, and it fills the form from MMKV drafts
 * keyed by user id. The submit click checks the fields, writes every draft back to MMKV and opens
 * the next screen. For sex 1 the avatar is a local file path. For sex 2 the chosen picture is
 * uploaded and checked by sex recognition first, and only a passing result sets headImg.
 */
package com.ixvera.pinkparty.mine.completeinfo

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.ImageCropEngine
import com.ixvera.picture.utils.ImgUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.completeinfo.tags.CompleteInfoTagActivity
import com.ixvera.pinkparty.mine.databinding.ActivityCompleteinfoBinding
import com.ixvera.pinkparty.mine.dialog.AvatarEditDialog
import com.ixvera.pinkparty.mine.dialog.HeightDialog
import com.ixvera.pinkparty.mine.dialog.TypeDialog
import com.ixvera.pinkparty.mine.dialog.WeightDialog
import com.ixvera.pinkparty.mine.uplaodimg.UploadImgActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.tencent.mmkv.MMKV
import com.yanzhenjie.permission.AndPermission
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 完善用户信息：性别，昵称，头像，
 */
class CompleteInfoActivity : BaseActivity<ActivityCompleteinfoBinding>(), CompleteInfoPresenter.CallBack {
    /**
     * Set by appPushFlagComplete; when it equals 1, submit no longer requires an avatar. It stays
     * 0 until the presenter answers, so an early submit still needs one.
     */
    private var mOpen = 0
    private var sex = 1 //1男 2女
    /**
     * For sex 1 this holds the cropped local path; for sex 2 it is only set to the URL returned by
     * sex recognition. The MMKV draft does not restore it, so it starts null on every launch.
     */
    private var headImg: String? = null
    private var mBirthday: String? = null //出生日期
    private var heightValue: String? = null //身高
    private var weight: String? = null //体重
    private var type: String? = null
    private lateinit var mPvTime: TimePickerView
    /**
     * Lazy, so the presenter is built on the first call to appPushFlag in initViewsAndEvents.
     */
    private val mPresenter: CompleteInfoPresenter by lazy { CompleteInfoPresenter(this, this) }
    override fun onClickEvent(view: View) {
    }

    override fun initViewsAndEvents() {
        // The flag request goes out before the form is filled, and its answer arrives later
        // through appPushFlagComplete.
        mPresenter.appPushFlag()
        resetData()
        initTime()
        initTitle("选择性别")
        clicks()
    }

    /**
     * Each key ends with the current user id. If userInfo is null, string concatenation gives the
     * suffix "null", so all users without an id share one draft. Missing values default to sex 1,
     * null nickname and birthday, and "" for type, height and weight.
     */
    private fun resetData() {
        sex = MMKV.defaultMMKV().decodeInt("complete_info_sex_" + AccountManger.getInstance().userInfo?.id, 1)
        // Only a stored sex of 2 reveals the body-type and WeChat rows; for sex 1 they keep their
        // layout visibility.
        if (sex == 2){
            binding.llytType.visibility = View.VISIBLE
            binding.llytWeixin.visibility = View.VISIBLE
        }
        val nikeName = MMKV.defaultMMKV().decodeString("complete_info_nikename_" + AccountManger.getInstance().userInfo?.id, null)
        mBirthday = MMKV.defaultMMKV().decodeString("complete_info_birth_day_" + AccountManger.getInstance().userInfo?.id, null)
        type = MMKV.defaultMMKV().decodeString("complete_info_type_" + AccountManger.getInstance().userInfo?.id, "")
        heightValue = MMKV.defaultMMKV().decodeString("complete_info_height_" + AccountManger.getInstance().userInfo?.id, "")
        weight = MMKV.defaultMMKV().decodeString("complete_info_weight_" + AccountManger.getInstance().userInfo?.id, "")
        val wechat = MMKV.defaultMMKV().decodeString("complete_info_wei_xin_" + AccountManger.getInstance().userInfo?.id)
        wechat?.let {
            binding.etWeixin.setText(wechat)
        }
        if (!TextUtils.isEmpty(heightValue)) {
            // Stored height is the bare value, so the unit is added for display, e.g. "170"
            // becomes "170cm".
            binding.tvHeight.text = heightValue + "cm"
        }
        if (!TextUtils.isEmpty(weight)) {
            binding.tvWeight.text = weight + "kg"
        }
        if (!TextUtils.isEmpty(type)) {
            binding.tvType.text = type.toString()
        }
        binding.ivBoy.setImageResource(if (sex == 1) R.mipmap.icon_complete_info_boy_select else R.mipmap.icon_complete_info_boy_unselect)
        binding.ivGirl.setImageResource(if (sex == 2) R.mipmap.icon_complete_info_girl_select else R.mipmap.icon_complete_info_girl_unselect)
        // An empty draft clears the field instead of passing null to StringUtils.transitionValue.
        binding.etNikeName.setText(if (TextUtils.isEmpty(nikeName)) "" else StringUtils.transitionValue(this@CompleteInfoActivity,nikeName))
        binding.etBirthday.setText(if (TextUtils.isEmpty(mBirthday)) "" else StringUtils.transitionValue(this@CompleteInfoActivity,mBirthday))
    }

    /**
     * 初始化时间
     */
    private fun initTime() {
        // The picker range runs from 1 January 1950 to the current moment, and the current date is
        // selected first, so future birthdays cannot be picked.
        val startDate = Calendar.getInstance()
        startDate[Calendar.YEAR] = 1950
        startDate[Calendar.MONTH] = 0
        startDate[Calendar.DAY_OF_MONTH] = 1
        val endDate = Calendar.getInstance()
        mPvTime = TimePickerBuilder(
                mActivity
        ) { date, v ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // For example, 7 March 1995 is stored as "1995-03-07"; the same string goes to the
            // field and to mBirthday, which is what submit checks.
            val data = sdf.format(date)
            binding.etBirthday.setText(data)
            mBirthday = data
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isCenterLabel(true)
                .setTextColorOut(resources.getColor(R.color.ps_color_99_black))
                .setBgColor(resources.getColor(R.color.transparent))
                .setLabel("", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                    v.findViewById<TextView>(R.id.tv_finish).setOnClickListener { v: View? ->
                        mPvTime.returnData()
                        // returnData runs the select callback above, and only then is the picker
                        // closed, so a confirmed date is written before dismissal.
                        mPvTime.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v: View? -> mPvTime.dismiss() }
                }
                .setDividerColor(resources.getColor(R.color.white))
                .setSubmitColor(Color.parseColor("#FF771C"))
                .setSubmitText("确定")
                .build()
    }

    /**
     * Wires every click handler. Sex, height, weight, type and birthday only change fields and
     * views; nothing is saved until submit succeeds.
     */
    private fun clicks() {
        binding.llInfoHeader.setOnClickListener { v: View? ->
            if (!AndPermission.hasPermissions(this@CompleteInfoActivity, arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA))) {
                // Without the permissions, a confirm dialog appears first and then the same avatar
                // source dialog as in the else branch. The code does not request the permissions
                // here itself.
                AppUtils.showTwoBottomDialog(this@CompleteInfoActivity, "提示", "选择图片和拍视频需要获取相应的存储，相机，音频权限？", "取消", "确定", object : Listener {
                    override fun onConfirm() {
                        XPopup.Builder(this@CompleteInfoActivity)
                                .asCustom(AvatarEditDialog(this@CompleteInfoActivity, object : AvatarEditDialog.CallBack {
                                    override fun onSelect() {
                                        showImgSelect(false)
                                    }

                                    override fun onCamera() {
                                        showImgSelect(true)
                                    }
                                }))
                                .show()
                    }
                })
            } else {
                XPopup.Builder(this@CompleteInfoActivity).asCustom(AvatarEditDialog(this@CompleteInfoActivity, object : AvatarEditDialog.CallBack {
                    override fun onSelect() {
                        showImgSelect(false)
                    }

                    override fun onCamera() {
                        showImgSelect(true)
                    }
                })).show()
            }
        }
        // A logged-in user is logged out; anyone else is routed to the login screen.
        binding.tvSwitchAccount.setOnClickListener { v: View? ->
            if (AccountManger.getInstance().isLogin) {
                //去退出登录
                outLogin()
            } else {
                routeActivity("/login/login")
            }
        }
        // Switching to sex 2 clears a locally picked avatar from the view, because sex 2 needs an
        // uploaded one. Example: headImg "/storage/a.jpg" gives contains false, so the default
        // image is shown. If headImg is null the comparison is null == false, which is false, so
        // nothing is reset. headImg itself keeps its value.
        binding.ivGirl.setOnClickListener { v: View? ->
            if (sex == 1 && headImg?.contains("https") == false) {
                ImageLoader.loadLocalImage(this, binding.ivHeader,R.mipmap.icon_complete_info_user_defalut,R.mipmap.icon_complete_info_user_defalut)
            }
            sex = 2
            binding.ivBoy.setImageResource(R.mipmap.icon_complete_info_boy_unselect)
            binding.ivGirl.setImageResource(R.mipmap.icon_complete_info_girl_select)
            binding.tvBoy.setTextColor(ContextCompat.getColor(this@CompleteInfoActivity, R.color.color_333333))
            binding.tvGirl.setTextColor(Color.parseColor("#4694FF"))
            KeyboardUtils.hideSoftInput(binding.etNikeName)
            binding.llytType.visibility = View.VISIBLE
            binding.llytWeixin.visibility = View.VISIBLE
        }
        // When leaving sex 2 with an avatar set, it is shown again, since sex 1 accepts any
        // avatar.
        binding.ivBoy.setOnClickListener { v: View? ->
            if (sex == 2 && headImg != null) {
                ImageLoader.loadNetImage(this,headImg,R.mipmap.icon_complete_info_user_defalut,R.mipmap.icon_complete_info_user_defalut,binding.ivHeader)
            }
            binding.llytType.visibility = View.GONE
            binding.llytWeixin.visibility = View.GONE
            sex = 1
            binding.ivBoy.setImageResource(R.mipmap.icon_complete_info_boy_select)
            binding.ivGirl.setImageResource(R.mipmap.icon_complete_info_girl_unselect)
            KeyboardUtils.hideSoftInput(binding.etNikeName)
            binding.tvGirl.setTextColor(ContextCompat.getColor(this@CompleteInfoActivity, R.color.color_333333))
            binding.tvBoy.setTextColor(Color.parseColor("#4694FF"))
        }
        binding.etBirthday.setOnClickListener { v: View? ->
            KeyboardUtils.hideSoftInput(binding.etNikeName)
            mPvTime.show()
        }
        binding.tvSubmit.setOnClickListener { v: View? ->
            KeyboardUtils.hideSoftInput(binding.etNikeName)
            // The first avatar check applies to both sexes and is skipped when mOpen is 1.
            if (TextUtils.isEmpty(headImg) && mOpen != 1) {
                ToastUtils.show(this@CompleteInfoActivity, "请选择用户头像")
                return@setOnClickListener
            }
            // The nickname is trimmed of spaces and control characters, so input made only of
            // spaces counts as empty.
            val nikeName = binding.etNikeName.text?.toString()?.trim { it <= ' ' }
            if (TextUtils.isEmpty(nikeName)) {
                ToastUtils.show(this@CompleteInfoActivity, "请输入昵称")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBirthday)) {
                ToastUtils.show(this@CompleteInfoActivity, "请选择出生日期")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(heightValue)) {
                ToastUtils.show(this@CompleteInfoActivity, "请选择身高")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(weight)) {
                ToastUtils.show(this@CompleteInfoActivity, "请选择体重")
                return@setOnClickListener
            }
            val weichat = binding.etWeixin.text?.toString()?.trim { it <= ' ' }
            // Sex 2 needs extra checks in this order: body type, WeChat id, then an avatar
            // containing "http". That last check turns down a local path left over from sex 1
            // unless mOpen is 1.
            if (sex == 2) {
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.show(this@CompleteInfoActivity, "请选择身材")
                    return@setOnClickListener
                } else if (TextUtils.isEmpty(weichat)) {
                    ToastUtils.show(this@CompleteInfoActivity, "请输入微信号")
                    return@setOnClickListener
                } else if (!(headImg?:"").contains("http") && mOpen != 1) {
                    ToastUtils.show(this@CompleteInfoActivity, "请选择用户头像")
                    return@setOnClickListener
                }
            }
            // An empty avatar is not saved, so it cannot overwrite an earlier stored value.
            if (!TextUtils.isEmpty(headImg)) {
                MMKV.defaultMMKV().encode("complete_info_header_img_" + AccountManger.getInstance().userInfo?.id, headImg)
            }
            // All drafts are saved before the next screen opens. If the user returns without an OK
            // result, resetData can restore them next time.
            MMKV.defaultMMKV().encode("complete_info_sex_" + AccountManger.getInstance().userInfo?.id, sex)
            MMKV.defaultMMKV().encode("complete_info_nikename_" + AccountManger.getInstance().userInfo?.id, nikeName)
            MMKV.defaultMMKV().encode("complete_info_birth_day_" + AccountManger.getInstance().userInfo?.id, mBirthday)
            MMKV.defaultMMKV().encode("complete_info_height_" + AccountManger.getInstance().userInfo?.id, heightValue)
            MMKV.defaultMMKV().encode("complete_info_type_" + AccountManger.getInstance().userInfo?.id, type)
            MMKV.defaultMMKV().encode("complete_info_weight_" + AccountManger.getInstance().userInfo?.id, weight)
            MMKV.defaultMMKV().encode("complete_info_wei_xin_" + AccountManger.getInstance().userInfo?.id, weichat)
            // Sex 2 goes to the image upload screen with the checked avatar; sex 1 goes to tag
            // selection. Either screen finishing with RESULT_OK closes this one through its
            // launcher.
            if (sex == 2) { //女生
                val intent = Intent(this@CompleteInfoActivity, UploadImgActivity::class.java)
                intent.putExtra("headImg",headImg)
                uploadImgResultLauncher.launch(intent)
            } else{
                val intent = Intent(this@CompleteInfoActivity, CompleteInfoTagActivity::class.java)
                selectTagsResultLauncher.launch(intent)
            }
        }
        binding.llytHeight.setOnClickListener { v: View? ->
            val heightDialog = HeightDialog(this@CompleteInfoActivity,
                    object : HeightDialog.CallBack {
                        // The dialog supplies a raw value and a display string. Only the raw value
                        // is kept, and it is what resetData later shows with "cm" added.
                        override fun selectValue(value: String, valueString: String) {
                            binding.tvHeight.text = valueString
                            heightValue = value
                        }
                    })
            XPopup.Builder(this@CompleteInfoActivity).asCustom(heightDialog).show()
        }
        binding.llytWeight.setOnClickListener { v: View? ->
            val weightDialog = WeightDialog(this@CompleteInfoActivity,
                    object : WeightDialog.CallBack {
                        override fun selectValue(value: String, valueStr: String) {
                            binding.tvWeight.text = valueStr
                            weight = value
                        }
                    })
            XPopup.Builder(this@CompleteInfoActivity).asCustom(weightDialog).show()
        }
        // The body-type options are loaded fresh on each tap; the dialog opens when
        // loadBodyDataComplete receives the list.
        binding.llytType.setOnClickListener { v: View? ->
            mPresenter.loadBodyData()
        }
    }

    /**
     * A null list shows no dialog. type keeps the raw tag name, while the label shows its
     * StringUtils.transitionValue form.
     */
    override fun loadBodyDataComplete(data: List<Tag>?) {
        data?.let {
            XPopup.Builder(this).asCustom(TypeDialog(this, data, object : TypeDialog.CallBack{
                override fun selectValue(tag: Tag) {
                    binding.tvType.text = StringUtils.transitionValue(this@CompleteInfoActivity,tag.name)
                    type = tag.name
                }
            })).show()
        }
    }

    override fun appPushFlagComplete(data: Int) {
        mOpen = data
    }

    /**
     * 退出登录
     */
    private fun outLogin() {
        // The account is cleared first, then the one-key login screen opens, and then the other
        // screens are closed by that route.
        AccountManger.getInstance().logout()
        routeActivity("/login/onekey")
        routeFinishOtherActivity("/login/onekey")
    }

    /**
     * The launchers are property initializers, so they are registered before the activity starts,
     * as the Activity Result API requires.
     */
    private val selectTagsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult ->
        if (result?.resultCode == RESULT_OK){
            finish()
        }
    }
    private val uploadImgResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result: ActivityResult ->
        if (result?.resultCode == RESULT_OK){
            finish()
        }
    }
    /**
     * Both paths allow a single image with a 1:1 crop and request code 100. The result comes back
     * through onActivityResult.
     */
    internal fun showImgSelect(isCamera: Boolean) {
        val maxImgNum = 1
        if (isCamera) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(ImageCropEngine(1, 1))
                    .forResultActivity(100)
        } else {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxImgNum)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(ImageCropEngine(1, 1))
                .isGif(false)
                    .forResult(100
                    )
        }
    }

    /**
     * Any OK result is passed to ImgUtils.parseData, and only the first parsed item is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val response = ImgUtils.parseData(this, data)
            response?.getOrNull(0)?.let {
                // Sex 1 uses the local crop right away. Sex 2 sends the file for upload, then sex
                // recognition, then sexRecognizeComplete.
                if (sex == 1){
                    headImg = it.localPath
                    //本地图片
                    ImageLoader.loadNetImage(
                        this, headImg, R.mipmap.ic_logo,
                        binding.ivHeader
                    )
                }else { //先识别
                    // The request code is passed along with the upload and comes back as the type
                    // argument of uploadImgComplete.
                    mPresenter.uploadImg(arrayListOf(it.localPath), requestCode)
                }

            }

        }
    }
    /**
     * An empty upload result stops the chain, so headImg is unchanged. Otherwise the uploaded URL
     * is sent for recognition as gender 2. The data flag is not checked.
     */
    override fun uploadImgComplete(data: Boolean, imgs: String?, type: Int) {
        if (TextUtils.isEmpty(imgs)){
            return
        }
        // imgs!! cannot throw here, because the isEmpty check above already returned on null.
        var params = hashMapOf<String,Any>("gender" to 2, "imgurl" to imgs!!)
        var params2 = hashMapOf<String,String>("url_a" to imgs,"url_b" to imgs)
        mPresenter.sexRecognize(params,imgs)
    }

    /**
     * The avatar is set only when recognition succeeds. On failure headImg keeps its old value, so
     * a sex 2 submit still fails the http check unless a URL was set before.
     */
    override fun sexRecognizeComplete(data: Boolean, imgs: String?) {
        if (data) {
            headImg = imgs
            ImageLoader.displayCircle(this, binding.ivHeader, imgs)
        }
    }
}
