/*
 * Drives a profile editing screen: it asks PersonalPresenter for the user's details, shows them,
 * and lets each field be changed through popup dialogs, child activities or an image picker.
 * Choices are held in activity fields, and on submit they are merged into one parameter map, with
 * any field left untouched falling back to the loaded PersonalDetails. Image changes go through
 * picking, optional cropping and upload before the form itself is sent. The presenter reports back
 * through the CallBack overrides, so mDetails stays null until loadDataComplete runs and every
 * fallback copes with that.
 */
package com.ixvera.pinkparty.mine.info

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.pickercity.AddressInfo
import com.ixvera.base.utils.ToastUtils
import com.ixvera.base.widget.selectorimage.GlideEngine
import com.ixvera.base.widget.selectorimage.ImageCropEngine
import com.ixvera.picture.utils.ImgUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.dialog.Listener
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.base.utils.AppUtils
import com.ixvera.pinkparty.base.utils.StringUtils
import com.ixvera.pinkparty.mine.Label
import com.ixvera.pinkparty.mine.ManagerImg
import com.ixvera.pinkparty.mine.ModifyNameActivity
import com.ixvera.pinkparty.mine.PersonalDetails
import com.ixvera.pinkparty.mine.R
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.databinding.ActivityPersonalBinding
import com.ixvera.pinkparty.mine.dialog.AvatarEditDialog
import com.ixvera.pinkparty.mine.dialog.AvatarManangerEditDialog
import com.ixvera.pinkparty.mine.dialog.CityDialog
import com.ixvera.pinkparty.mine.dialog.HeightDialog
import com.ixvera.pinkparty.mine.dialog.ProfessionDialog
import com.ixvera.pinkparty.mine.dialog.SignatureDialog
import com.ixvera.pinkparty.mine.dialog.TypeDialog
import com.ixvera.pinkparty.mine.dialog.WeightDialog
import com.ixvera.pinkparty.mine.managepick.ManagerImgActivity
import com.ixvera.pinkparty.mine.tag.TagActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import com.yanzhenjie.permission.AndPermission
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * @describe 基本信息
 */
@Route(path = "/user/user")
class PersonalActivity : BaseActivity<ActivityPersonalBinding?>(), PersonalPresenter.CallBack {

    /**
     * Built once in initTime. The custom finish button calls returnData, which fires the selection
     * lambda that writes the birthday text.
     */
    private var mPvTime: TimePickerView? = null
    /**
     * Image paths waiting to be sent. headImg is a local path from the picker, while backImg and
     * coverImg come from a ManagerImg's waitUploadImg or from a finished upload. On submit, any
     * that are still empty are filled from mDetails.
     */
    private var backImg: String? = null
    private var headImg: String? = null
    private var coverImg: String? = null
    /**
     * emp and type hold the chosen occupation and body names. Null means untouched, and submit
     * then uses the loaded value instead.
     */
    private var emp: String? = null
    private var type: String? = null
    /**
     * Resolved on the first submit from a picked ManagerImg aid, or else from mDetails. Once set,
     * they are kept for later submits.
     */
    private var cover_image_id: Int? = null
    private var background_image_id: Int? = null

    /**
     * Request codes that tell picker results apart in onActivityResult. Only the header code turns
     * on cropping in gallery mode.
     */
    private val SELECT_HEADER_IMG_RESULT_CODE = 33333
    private val SELECT_COVER_IMG_RESULT_CODE = 66666
    private val SELECT_BACK_IMG_RESULT_CODE = 55555

    /**
     * Created on first use, which is the loadData call in initViewsAndEvents.
     */
    private val mPresenter: PersonalPresenter by lazy {
        PersonalPresenter(this, this)
    }
    private var mDetails: PersonalDetails? = null

    /**
     * Images chosen in ManagerImgActivity. Their aid feeds the image ids on submit.
     */
    private var mBackImgBean: ManagerImg? = null
    private var mCoveImgBean: ManagerImg? = null

    private var mBirthday: String? = null

    /**
     * Raw values returned by the height and weight dialogs. The text views show a formatted string
     * instead, so submit reads these fields rather than the views.
     */
    internal var heightValue: String? = null
    internal var weight: String? = null
    /**
     * Null means the city was not changed, and submit then rebuilds the address from mDetails.
     */
    internal var mAddressInfo: AddressInfo? = null
    /**
     * Tag choice returned from TagActivity. If nothing was chosen before the data arrived, it is
     * seeded with the loaded interests.
     */
    private var mLabel: Label? = null

    /**
     * initTime runs before clicks so the birthday row's listener has a picker to show. Loading
     * comes last, and its result arrives in loadDataComplete.
     */
    override fun initViewsAndEvents() {
        initTitle("编辑资料")
        initTime()
        clicks()

        mPresenter.loadData()
    }

    override fun onClickEvent(view: View?) {

    }

    /**
     * Any returned intent that carries a "content" extra replaces the nickname. The result code is
     * not checked.
     */
    private val modifyNikeNameResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let {
            val nickName = it.getStringExtra("content")
            nickName?.let {
                binding!!.edtNickName.setText(nickName)
            }
        }
    }

    /**
     * Stores the returned Label and shows its tag names joined by spaces, so names "a" and "b"
     * display as "a b " with a trailing space.
     */
    private val selectTagsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let {
            val serializable = it.getSerializableExtra("tags")
            serializable?.let {
                mLabel = serializable as Label?
                val tags = StringBuilder()
                mLabel?.list?.forEach { tag ->
                    tags.append(StringUtils.transitionValue(mActivity, tag.name)).append(" ")
                }
                binding!!.tvTags.text = tags.toString()
            }
        }
    }


    private fun initTime() {
        val startDate: Calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 0 is January. The range runs from 1 January 1950 to
        // today, with today preselected.
        startDate.set(Calendar.YEAR, 1950)
        startDate.set(Calendar.MONTH, 0)
        startDate.set(Calendar.DAY_OF_MONTH, 1)

        val endDate = Calendar.getInstance()

        mPvTime = TimePickerBuilder(
            mActivity
        ) { date: Date?, v: View? ->
            val time = SimpleDateFormat("yyyy-MM-dd").format(date)
            binding!!.tvBirthday.text = time
            mBirthday = time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .isCenterLabel(true)
            .setTextColorOut(resources.getColor(R.color.ps_color_99_black))
            .setBgColor(resources.getColor(R.color.transparent))
            .setLabel("", "月", "日", "", "", "")
            .setOutSideCancelable(true)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                (v.findViewById<View>(R.id.tv_finish) as TextView).setOnClickListener {
                    mPvTime!!.returnData()
                    mPvTime!!.dismiss()
                }
                (v.findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener { mPvTime!!.dismiss() }
            }
            .setDividerColor(resources.getColor(R.color.white))
            .setSubmitColor(Color.parseColor("#FF771C"))
            .setSubmitText("确定")
            .build()
    }

    /**
     * The loading overlay is hidden on both outcomes. Only success closes the screen, so after a
     * failure the user can submit again.
     */
    override fun submitComplete(isComplete: Boolean) {
        binding!!.flAvi.visibility = View.GONE
        binding!!.createAvi.hide()
        if (isComplete) {
            finish()
        }
    }

    override fun loadDataComplete(data: PersonalDetails?) {
        // A null result leaves the form empty and mDetails null.
        data ?: return
        mDetails = data

        // Passes the account's user id, with a fixed prefix, along with the loaded nickname and
        // avatar to AccountManger.
        AccountManger.getInstance()
            .getSelfInfo(
                "fspd" + AccountManger.getInstance().userId,
                mDetails?.nickname,
                mDetails?.avatar,
                0
            )

        ImageLoader.displayCircle(mActivity, binding!!.ivHeader, data.avatar)
        ImageLoader.loadNetImage(
            mActivity,
            data.background_image,
            R.mipmap.ic_logo,
            binding!!.ivBackGround
        )
        ImageLoader.loadNetImage(
            mActivity,
            data.cover_image,
            R.mipmap.ic_logo,
            binding!!.ivCover
        )
        ImageLoader.displayCircle(mActivity, binding!!.ivHeader, data.avatar)

        binding!!.edtNickName.setText(
            StringUtils.transitionValue(
                mActivity,
                data.nickname
            )
        )
        binding!!.tvSex.text =
            StringUtils.transitionValue(mActivity, data.gender_name)
        binding!!.tvBirthday.text =
            StringUtils.transitionValue(mActivity, data.birthday)
        // An empty stature shows the placeholder. Otherwise "cm" is appended, so "170" shows
        // "170cm".
        binding!!.tvHeight.text = if (TextUtils.isEmpty(data.stature)) {
            "请选择"
        } else {
            StringUtils.transitionValue(mActivity, data.stature) + "cm"
        }
        binding!!.tvWeight.text =
            StringUtils.transitionValue(mActivity, data.weight)
        binding!!.tvType.text = StringUtils.transitionValue(
            mActivity,
            data.body
        )
        // Province and city are joined by a space. If both parts come out empty, only the space is
        // left, and once spaces are removed the test sees an empty string and shows the
        // placeholder.
        var city = StringUtils.transitionValue(
            mActivity,
            data.shengshiqu_province
        ) + " " + StringUtils.transitionValue(mActivity, data.shengshiqu_city)
        if (TextUtils.isEmpty(city.replace(" ", ""))) {
            city = "请选择"
        }
        binding!!.tvCity.text = city
        binding!!.tvEmp.text =
            StringUtils.transitionValue(mActivity, data.occupation)

        val buffer = StringBuffer()
        data.interest?.forEach {
            buffer.append(" ").append(StringUtils.transitionValue(mActivity, it.name))
        }
        // mLabel is seeded only when it is null, so a tag choice already returned from TagActivity
        // is not overwritten by a reload.
        data.interest?.let {
            val labels = ArrayList<Tag>()
            labels.addAll(it)
            if (mLabel == null) {
                mLabel = Label(labels)
            }
        }
        // The tag row shows the server's interest_text, not names built from the interest list.
        binding!!.tvTags.text =
            if (TextUtils.isEmpty(data.interest_text)) "请选择" else StringUtils.transitionValue(
                mActivity,
                data.interest_text
            )
        binding!!.tvSign.text = if (TextUtils.isEmpty(data.introduction)) "请填写" else StringUtils.transitionValue(
            mActivity,
            data.introduction
        )
    }

    private fun clicks() {
        // The background offers three options. Gallery and camera go to the picker with the
        // background code. The manager option opens ManagerImgActivity with isBack true, and its
        // result arrives in modifyBackImgResultLauncher.
        binding!!.ivBackGround.setOnClickListener {
            XPopup.Builder(mActivity)
                .asCustom(AvatarManangerEditDialog(mActivity,
                    object : AvatarManangerEditDialog.CallBack {
                        override fun onSelect() {
                            preShowImgSelect(false, SELECT_BACK_IMG_RESULT_CODE)
                        }

                        override fun onCamera() {
                            preShowImgSelect(true, SELECT_BACK_IMG_RESULT_CODE)
                        }

                        override fun onManager() {
                            val intent = Intent(mActivity, ManagerImgActivity::class.java)
                            intent.putExtra("isBack", true)
                            modifyBackImgResultLauncher.launch(intent)
                        }

                    })).show()
        }

        // Same three options as the background, using the cover code, isBack false and
        // modifyCoverImgResultLauncher.
        binding!!.ivCover.setOnClickListener {
            XPopup.Builder(mActivity)
                .asCustom(AvatarManangerEditDialog(mActivity,
                    object : AvatarManangerEditDialog.CallBack {
                        override fun onSelect() {
                            preShowImgSelect(false, SELECT_COVER_IMG_RESULT_CODE)
                        }

                        override fun onCamera() {
                            preShowImgSelect(true, SELECT_COVER_IMG_RESULT_CODE)
                        }

                        override fun onManager() {
                            val intent = Intent(mActivity, ManagerImgActivity::class.java)
                            intent.putExtra("isBack", false)
                            modifyCoverImgResultLauncher.launch(intent)
                        }

                    })).show()
        }

        binding!!.ivHeader.setOnClickListener(View.OnClickListener {
            // Avatar changes need imgurl_on_off to equal "1". Before the details load, mDetails is
            // null, the comparison fails and the toast is shown.
            if (mDetails?.imgurl_on_off != "1") {
                ToastUtils.show(mActivity, "当前不允许修改头像")
                return@OnClickListener
            }
            XPopup.Builder(mActivity)
                .asCustom(AvatarEditDialog(mActivity, object : AvatarEditDialog.CallBack {
                    override fun onSelect() {
                        preShowImgSelect(false, SELECT_HEADER_IMG_RESULT_CODE)
                    }

                    override fun onCamera() {
                        preShowImgSelect(true, SELECT_HEADER_IMG_RESULT_CODE)
                    }
                })).show()
        })
        binding!!.edtNickName.setOnClickListener {
            // The current nickname is prefilled when it is loaded, and the result is handled by
            // modifyNikeNameResultLauncher.
            val intent = Intent(mActivity, ModifyNameActivity::class.java)
            mDetails?.nickname?.let { it -> intent.putExtra("content", it) }
            intent.putExtra("isModifyNikeName", true)
            modifyNikeNameResultLauncher.launch(intent)
        }
        binding!!.llytBirthday.setOnClickListener { mPvTime?.show() }
        binding!!.llytHeight.setOnClickListener {
            XPopup.Builder(mActivity)
                .asCustom(HeightDialog(mActivity, object : HeightDialog.CallBack {
                    // The dialog returns a raw value, which is kept for submit, and a display
                    // string, which is shown.
                    override fun selectValue(value: String, valueString: String) {
                        binding!!.tvHeight.text = valueString
                        heightValue = value
                    }
                })).show()
        }
        binding!!.llytWeight.setOnClickListener {
            XPopup.Builder(mActivity)
                .asCustom(WeightDialog(mActivity, object : WeightDialog.CallBack {
                    override fun selectValue(value: String, valueStr: String) {
                        binding!!.tvWeight.text = valueStr
                        weight = value
                    }
                })).show()
        }
        binding!!.llytType.setOnClickListener {
            // Body type and occupation first fetch their option lists. The dialogs open in
            // loadBodyDataComplete and loadEmpDataComplete once the lists arrive.
            mPresenter.loadBodyData()
        }
        binding!!.llytEmp.setOnClickListener {
            mPresenter.loadEmpData()
        }
        binding!!.llSign.setOnClickListener {
            var signStr = binding!!.tvSign.text.toString()
            // The placeholder is cleared so the signature dialog opens empty instead of treating
            // the placeholder as existing text.
            if (!TextUtils.isEmpty(signStr) && signStr == "请填写") {
                signStr = ""
            }
            XPopup.Builder(mActivity)
                .asCustom(SignatureDialog(mActivity, signStr,
                    object : SignatureDialog.CallBack {
                        override fun selectValue(valueStr: String) {
                            binding!!.tvSign.text = valueStr
                        }
                    })).show()
        }
        binding!!.llytTags.setOnClickListener {
            val labels = ArrayList<Tag>()
            // TagActivity is always seeded from the loaded interests, not from an earlier choice
            // held in mLabel.
            mDetails?.interest?.let { labels.addAll(it) }
            val label = Label(labels)
            val intent = Intent(mActivity, TagActivity::class.java)
            intent.putExtra("tags", label as Serializable)
            selectTagsResultLauncher.launch(intent)
        }

        binding!!.llytCity.setOnClickListener {
            XPopup.Builder(mActivity)
                .asCustom(CityDialog(mActivity, object : CityDialog.CallBack {
                    override fun selectValue(value: AddressInfo) {
                        // Storing the chosen address makes submit use its ids and pcd text instead
                        // of the loaded address.
                        mAddressInfo = value
                        binding!!.tvCity.text = StringUtils.transitionValue(
                            this,
                            mAddressInfo?.pcd
                        )
                    }
                })).show()
        }

        binding!!.tvSubmit.setOnClickListener {
            val params: HashMap<String, Any> = hashMapOf()
            // Nickname, birthday and signature are read straight from their views, so whatever
            // text is shown is what gets sent.
            val name: String = binding!!.edtNickName.text.toString().trim()
            params["nickname"] = name
            ///生日
            val birthday: String = binding!!.tvBirthday.text.toString().trim()
            params["birthday"] = birthday

            /// 背景图、封面图 id
            if (background_image_id == null) background_image_id =
                mBackImgBean?.aid
            if (background_image_id == null) background_image_id =
                mDetails?.background_image_id

            if (cover_image_id == null) {
                cover_image_id =
                    mCoveImgBean?.aid
            }
            if (cover_image_id == null) {
                cover_image_id =
                    mDetails?.cover_image_id
            }

            background_image_id?.let { it1 -> params["background_image_id"] = it1.toString() }
            cover_image_id?.let { it1 -> params["cover_image_id"] = it1.toString() }

            // 身高
            if (heightValue == null) {
                heightValue = mDetails?.stature
            }
            if (!TextUtils.isEmpty(heightValue)) {
                params["stature"] = heightValue!!
            }

            // 体重
            if (weight == null) {
                weight = mDetails?.weight
            }
            if (!TextUtils.isEmpty(weight)) {
                params["weight"] = weight!!
            }

            // 体型
            if (type == null) {
                type = mDetails?.body
            }
            if (!TextUtils.isEmpty(type)) {
                params["body"] = type!!
            }

            if (mAddressInfo == null) {
                // With no new city, the codes are copied from the details. The address is built as
                // a leading space, then the province, then the city with no separator, so province
                // "A" and city "B" give " AB".
                mDetails?.address_code?.let { it1 -> params["address_code"] = it1 }

                val buffer = StringBuffer()
                mDetails?.shengshiqu_province?.let { it1 -> buffer.append(" ").append(it1) }
                mDetails?.shengshiqu_city?.let { it1 -> buffer.append(it1) }
                params["address"] = buffer.toString()
                mDetails?.address_citycode?.let { it1 -> params["address_citycode"] = it1 }
            } else {
                // With a chosen city, the !! operators throw NullPointerException if province_id,
                // pcd or city_id is null.
                params["address_code"] = mAddressInfo?.province_id!!
                params["address"] = mAddressInfo?.pcd!!
                params["address_citycode"] = mAddressInfo?.city_id!!
            }

            // 职业
            if (emp == null) {
                emp = mDetails?.occupation
            }
            if (!TextUtils.isEmpty(emp)) {
                params["occupation"] = emp!!
            }

            // 兴趣标签

            val buffer = StringBuffer()
            // Joins tag ids with commas, so aids 3, 7 and 9 give "3,7,9". Without a chosen list
            // the loaded interests are sent.
            mLabel?.list?.forEachIndexed { index, tag ->
                buffer.append(if (index == 0) "" else ",")
                    .append("${tag.aid}")
            }

            // Runs only when no chosen list produced ids. An empty result still sends "interest"
            // as an empty string.
            if (TextUtils.isEmpty(buffer.toString())) {
                mDetails?.interest?.forEachIndexed { index, tag ->
                    buffer.append(if (index == 0) "" else ",")
                        .append("${tag.aid}")
                }
            }
            params["interest"] = buffer.toString()

            // 个性签名
            val sign: String = binding!!.tvSign.text.toString().trim()
            params["introduction"] = sign

            // The overlay stays up until submitComplete hides it. The touch listener set below
            // makes it block the form in the meantime.
            binding!!.flAvi.visibility = View.VISIBLE
            binding!!.createAvi.show()
            // Empty image paths are filled from the details first. Only when all three are still
            // empty does the form go straight to submit, with the loaded avatar added. Otherwise
            // the images go through updateImg together with the params.
            if (TextUtils.isEmpty(headImg)) headImg = mDetails?.avatar
            if (TextUtils.isEmpty(coverImg)) coverImg = mDetails?.cover_image
            if (TextUtils.isEmpty(backImg)) backImg = mDetails?.background_image
            if (TextUtils.isEmpty(headImg) && TextUtils.isEmpty(backImg) && TextUtils.isEmpty(coverImg)) {
                mDetails?.avatar?.let { it1 -> params["avatar"] = it1 }
                mPresenter.submit(params)
            } else {
                mPresenter.updateImg(headImg, backImg, coverImg ,"avatar", params)
            }

        }
        // Returning true consumes every touch, so the form behind the visible overlay cannot be
        // used while a save is in progress.
        binding!!.flAvi.setOnTouchListener { v, event -> true }
    }

    override fun loadBodyDataComplete(data: List<Tag>?) {
        // A null option list opens no dialog. The chosen tag's name is stored in type and sent as
        // "body" on submit.
        data ?: return
        XPopup.Builder(mActivity).asCustom(TypeDialog(mActivity, data,
            object : TypeDialog.CallBack {
                override fun selectValue(tag: Tag) {
                    binding!!.tvType.text =
                        StringUtils.transitionValue(this, tag.name)
                    type = tag.name
                }
            })).show()
    }

    override fun loadEmpDataComplete(data: List<Tag>?) {
        // The chosen occupation name is stored in emp and later sent as "occupation".
        data ?: return
        XPopup.Builder(mActivity)
            .asCustom(ProfessionDialog(mActivity, data, object : ProfessionDialog.CallBack {
                override fun selectValue(tag: Tag) {
                    emp = tag.name.toString()
                    binding!!.tvEmp.text =
                        StringUtils.transitionValue(this, tag.name)
                }
            })).show()
    }

    override fun uploadImgComplete(data: Boolean, imgs: String?, type: Int) {
        // Only the presence of a path is checked, not the data flag. type is passed through
        // unchanged to submitResult.
        if (TextUtils.isEmpty(imgs)) return
        val params: HashMap<String, Any> = hashMapOf()
        // url_a is the current avatar, sent only once it is loaded, and url_b the freshly
        // uploaded path.
        mDetails?.avatar?.let { it1 -> params["url_a"] = it1 }
        params["url_b"] = imgs!!
        mPresenter.submitResult(params, imgs, type)
    }

    override fun submitResultComplete(data: Boolean, imgs: String?, type: Int) {
        // The display is updated only when the result succeeded and a path came back. Type 1111
        // sets the background and 2222 the cover, and any other type is ignored.
        if (!data) return

        if (TextUtils.isEmpty(imgs)) return

        if (type == 1111) {
            backImg = imgs
            // Loaded without the cache so the view does not show an older image cached under the
            // same address.
            ImageLoader.loadNetImageNoCache(
                mActivity,
                imgs,
                R.mipmap.ic_logo,
                R.mipmap.ic_logo,
                binding?.ivBackGround
            )
        } else if (type == 2222) {
            coverImg = imgs
            ImageLoader.loadNetImageNoCache(
                mActivity,
                imgs,
                R.mipmap.ic_logo,
                R.mipmap.ic_logo,
                binding?.ivCover
            )
        }
    }

    /**
     * Keeps the returned ManagerImg so its aid can become background_image_id on submit, and shows
     * its waitUploadImg path right away.
     */
    val modifyBackImgResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let {
            val serializable = it.getSerializableExtra("data")
            serializable?.let {
                mBackImgBean = serializable as ManagerImg?
                backImg = mBackImgBean?.waitUploadImg
                ImageLoader.loadNetImageNoCache(
                    mActivity,
                    backImg,
                    R.mipmap.ic_logo,
                    R.mipmap.ic_logo,
                    binding?.ivBackGround
                )
            }
        }
    }
    /**
     * Same as the background launcher, but fills the cover bean, coverImg and the cover view.
     */
    val modifyCoverImgResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let {
            val serializable = it.getSerializableExtra("data")
            serializable?.let {
                mCoveImgBean = serializable as ManagerImg?
                coverImg = mCoveImgBean?.waitUploadImg
                ImageLoader.loadNetImageNoCache(
                    mActivity,
                    coverImg,
                    R.mipmap.ic_logo,
                    R.mipmap.ic_logo,
                    binding?.ivCover
                )
            }
        }
    }

    /**
     * The camera captures one image. The gallery allows a single selection with no camera tile and
     * no GIFs, and only the header code adds a crop engine, with the fixed arguments 375 and 372.
     * Either path returns through onActivityResult with the given request code.
     */
    private fun showImgSelect(isCamera: Boolean, requestCode: Int) {
        val selector = PictureSelector.create(this)
        if (isCamera) {
            selector.openCamera(SelectMimeType.ofImage()).forResultActivity(requestCode)
        } else {
            val result =
                selector.openGallery(SelectMimeType.ofImage()).isDisplayCamera(false).setImageEngine(
                    GlideEngine.createGlideEngine()
                ).setSelectionMode(SelectModeConfig.SINGLE)
            if (requestCode == SELECT_HEADER_IMG_RESULT_CODE) {
                result.setCropEngine(
                    ImageCropEngine(
                        375, 372
                    )
                )
            }
            result.isGif(false).forResult(
                requestCode
            )
        }
    }


    internal fun preShowImgSelect(isCamera: Boolean, requestCode: Int) {
        // All three permissions must already be granted to skip the prompt. Otherwise a two-button
        // dialog appears, and confirming calls showImgSelect while cancelling does nothing.
        if (!AndPermission.hasPermissions(
                mActivity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
        ) {
            AppUtils.showTwoBottomDialog(
                mActivity,
                "提示",
                "选择图片和拍视频需要获取相应的存储，相机权限？",
                "取消",
                "确定",
                object : Listener {
                    override fun onConfirm() {
                        showImgSelect(isCamera, requestCode)
                    }
                })
        } else {
            showImgSelect(isCamera, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data ?: return
        var img: String? = null

        // 1111 / 2222: crop results for background / cover
        if (requestCode == 1111 || requestCode == 2222) {
            val resultUri = UCrop.getOutput(data)
            img = resultUri?.path
        } else if (requestCode == SELECT_HEADER_IMG_RESULT_CODE || requestCode == SELECT_BACK_IMG_RESULT_CODE || requestCode == SELECT_COVER_IMG_RESULT_CODE) {
            // Takes the first selected item's local path. An empty or null selection leaves img
            // null.
            val localMedia = ImgUtils.parseData(mActivity, data)
            img = localMedia?.getOrNull(0)?.localPath
        }

        // Cancelling the picker fails quietly. A toast appears only when a crop result has no
        // output path.
        if (TextUtils.isEmpty(img)) {
            if (requestCode == 1111 || requestCode == 2222) ToastUtils.show(
                mActivity,
                "裁剪失败"
            )
            return
        }
        if (requestCode == 1111 || requestCode == 2222) {
            // Cropped background or cover images are uploaded, with the request code passed along
            // as the type that uploadImgComplete later receives.
            mPresenter.uploadImg2(arrayListOf(img!!), requestCode)
        } else if (requestCode == SELECT_HEADER_IMG_RESULT_CODE) {
            // The header image is only shown here. It is uploaded on submit through updateImg.
            headImg = img
            ImageLoader.displayCircle(mActivity, binding!!.ivHeader, headImg)
        } else if (requestCode == SELECT_BACK_IMG_RESULT_CODE || requestCode == SELECT_COVER_IMG_RESULT_CODE) {
            // Background and cover picks go to cropping first, and the boolean tells the crop
            // which of the two it is for.
            AppUtils.crop(
                mActivity,
                img!!,
                requestCode == SELECT_BACK_IMG_RESULT_CODE
            )

        }
    }
}
