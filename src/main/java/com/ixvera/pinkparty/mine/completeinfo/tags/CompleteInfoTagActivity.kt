/*
 * Final step of a profile-completion flow: the user picks up to three tags from a list loaded by
 * CompleteInfoTagsPresenter, then the profile values that earlier steps stored in MMKV under
 * per-user keys are gathered and submitted. initViewsAndEvents wires the clicks and asks the
 * presenter for the tag list and a flag. The presenter answers through the CallBack methods
 * loadDataComplete, appPushFlagComplete and submitComplete. On confirm, the sex read from MMKV
 * decides which images are required and whether the avatar is uploaded first or sent in the map.
 * After a successful submit the stored values are cleared and the user moves on to the main route
 * or VerifiedActivity.
 */
package com.ixvera.pinkparty.mine.completeinfo.tags

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ixvera.base.utils.ToastUtils
import com.ixvera.pinkparty.base.BaseActivity
import com.ixvera.pinkparty.base.manager.AccountManger
import com.ixvera.pinkparty.mine.Tag
import com.ixvera.pinkparty.mine.databinding.ActivityCompleteInfoTagBinding
import com.ixvera.pinkparty.mine.verified.VerifiedActivity
import com.tencent.mmkv.MMKV

class CompleteInfoTagActivity : BaseActivity<ActivityCompleteInfoTagBinding>(), CompleteInfoTagsPresenter.CallBack {

    private val mSelectTagsAdapter by lazy { CompleteInfoTagsAdapter(binding.recyclerTagsList) }

    /**
     * Read from MMKV on each confirm (default 1) and reused by submitComplete to pick the next
     * screen.
     */
    private var sex: Int = 0
    /**
     * Set by appPushFlagComplete; when it is 1, every missing-image check on confirm is skipped.
     */
    private var mOpen: Int = 0

    private val mPresenter by lazy { CompleteInfoTagsPresenter(this, this) }


    override fun onClickEvent(v: View?) {

    }

    override fun initViewsAndEvents() {
        clicks()
        mPresenter.loadData()
        mPresenter.appPushFlag()

    }

    /**
     * Tags saved earlier are kept as a comma-separated aid string under a per-user key. Each
     * non-empty piece is compared as a string with every loaded tag's aid, and a match is added to
     * the adapter; for example "3,7," yields "3" and "7" and skips the empty piece.
     */
    override fun loadDataComplete(data: ArrayList<Tag>?) {
        var localTagIds =
            MMKV.defaultMMKV().decodeString("complete_info_tags_${AccountManger.getInstance().userInfo?.id}", null)
        localTagIds?.run {
            var localTags = this.split(",")
            localTags.forEach {
                if (!TextUtils.isEmpty(it)) {
                    data?.forEach { currentItem ->
                        if (currentItem.aid.toString() == it) {
                            mSelectTagsAdapter.addData(currentItem)
                        }
                    }
                }
            }
        }


        data?.run {
            mSelectTagsAdapter.addNewData(this)
        }

        // Both views follow the adapter's item count after the data is set, so an empty or null
        // list shows the no-data text instead of the grid.
        binding.recyclerTagsList.visibility = if (mSelectTagsAdapter.itemCount <= 0) View.GONE else View.VISIBLE
        binding.tvNoData.visibility = if (mSelectTagsAdapter.itemCount <= 0) View.VISIBLE else View.GONE

    }

    /**
     * Hides the loading overlay in every case; the confirm handler also calls this with false to
     * end loading when it stops on a missing image.
     */
    override fun submitComplete(isComplete: Boolean) {
        binding.flAvi.visibility = View.GONE
        binding.createAvi.hide()
        if (isComplete) {
            // Read before the keys below are removed, because the verification screen still
            // receives the avatar path.
            val headerImg = MMKV.defaultMMKV().decodeString("complete_info_header_img_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_sex_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_header_img_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_nikename_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_birth_day_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_height_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_type_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_weight_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_wei_xin_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_cover_img_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_back_img_${AccountManger.getInstance().userInfo?.id}")
            MMKV.defaultMMKV().remove("complete_info_photo_img_${AccountManger.getInstance().userInfo?.id}")
            // Sex 1 goes straight to the main route; any other value opens VerifiedActivity with
            // the avatar and the sex as a string. Both branches set RESULT_OK before finishing.
            if (sex == 1) {
                routeActivity("/main/main")
                setResult(Activity.RESULT_OK, Intent())
            } else {
                val intent = Intent(this@CompleteInfoTagActivity, VerifiedActivity::class.java)
                intent.putExtra("headimg", headerImg)
                intent.putExtra("sex", sex.toString())
                startActivity(intent)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

    }

    override fun appPushFlagComplete(data: Int) {
        mOpen = data
    }

    private fun clicks() {
        binding.topTitle.rlBack.setOnClickListener {
            finish()
        }

        // Deselecting is always allowed, but selecting is refused once three tags are already
        // selected; the item is redrawn either way.
        mSelectTagsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val currentTag = adapter.getItem(position) as Tag
            if (currentTag.select) {
                currentTag.select = false
            } else {
                if (!overMax()) {
                    currentTag.select = true
                }
            }
            adapter.notifyItemChanged(position)
        }

        binding.tvConfirm.setOnClickListener {
            // 上传信息信息
            val stringBuffer = StringBuffer()
            // Joins the aids of selected tags in adapter order, so selected aids 5 and 12 give
            // "5,12"; an empty result means nothing was selected.
            mSelectTagsAdapter.data.filter { it.select }.forEachIndexed { index, tag ->
                stringBuffer.append(if (index == 0) "" else ",").append(tag.aid)
            }

            if (TextUtils.isEmpty(stringBuffer.toString())) {
                ToastUtils.show(this@CompleteInfoTagActivity, "请选择标签")
                return@setOnClickListener
            }
            // The overlay is shown before the checks below, so each early return for a missing
            // image goes through submitComplete(false) to hide it again.
            binding.flAvi.visibility = View.VISIBLE
            binding.createAvi.show()

            var map = java.util.HashMap<String, Any>()
            // Defaults to 1 when no sex was stored for this user.
            sex = MMKV.defaultMMKV().decodeInt("complete_info_sex_${AccountManger.getInstance().userInfo?.id}", 1)

            val nickName = MMKV.defaultMMKV().decodeString("complete_info_nikename_${AccountManger.getInstance().userInfo?.id}", null)

            val birthday = MMKV.defaultMMKV().decodeString("complete_info_birth_day_${AccountManger.getInstance().userInfo?.id}", null)


            val wechat = MMKV.defaultMMKV().decodeString("complete_info_wei_xin_${AccountManger.getInstance().userInfo?.id}", null)
            val headImg = MMKV.defaultMMKV().decodeString("complete_info_header_img_${AccountManger.getInstance().userInfo?.id}")

            // Optional fields enter the map only when stored, so absent values are left out of the
            // request.
            nickName?.run { map["nickname"] = this }
            birthday?.run { map["birthday"] = this }
            map["sex"] = sex
            map["tags"] = stringBuffer.toString()
            wechat?.run { map["wechat"] = this }


            if (TextUtils.isEmpty(headImg) && mOpen != 1) {
                submitComplete(false)
                ToastUtils.show(this@CompleteInfoTagActivity, "请选择头像")
                return@setOnClickListener
            }

            var height = MMKV.defaultMMKV().decodeString("complete_info_height_${AccountManger.getInstance().userInfo?.id}")
            val type = MMKV.defaultMMKV().decodeString("complete_info_type_${AccountManger.getInstance().userInfo?.id}")
            var weight = MMKV.defaultMMKV().decodeString("complete_info_weight_${AccountManger.getInstance().userInfo?.id}")

            // Height, weight and body type are added only when non-empty.
            if (!TextUtils.isEmpty(height)) {
                map["stature"] = height!!
            }
            if (!TextUtils.isEmpty(weight)) {
                map["weight"] = weight!!
            }
            if (!TextUtils.isEmpty(type)) {
                map["body"] = type!!
            }


            // Only sex 2 sends the background, cover and photo images, and each is required unless
            // mOpen is 1.
            if (sex == 2) {
                val mineBg = MMKV.defaultMMKV().decodeString("complete_info_back_img_${AccountManger.getInstance().userInfo?.id}")
                val homeBg = MMKV.defaultMMKV().decodeString("complete_info_cover_img_${AccountManger.getInstance().userInfo?.id}")
                val images = MMKV.defaultMMKV().decodeString("complete_info_photo_img_${AccountManger.getInstance().userInfo?.id}")

                if (!TextUtils.isEmpty(mineBg)) {
                    map["background_image"] = mineBg!!
                }
                if (!TextUtils.isEmpty(homeBg)) {
                    map["cover_image"] = homeBg!!
                }

                if (TextUtils.isEmpty(mineBg) && mOpen != 1) {
                    submitComplete(false)
                    ToastUtils.show(this@CompleteInfoTagActivity, "请选择背景图")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(homeBg) && mOpen != 1) {
                    submitComplete(false)
                    ToastUtils.show(this@CompleteInfoTagActivity, "请选择封面图")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(images) && mOpen != 1) {
                    submitComplete(false)
                    ToastUtils.show(this@CompleteInfoTagActivity, "请选择个人照片")
                    return@setOnClickListener
                }
                if (!TextUtils.isEmpty(images)) {
                    map["xc_img"] = images!!
                }

            }

            // For sex 1, a stored avatar is passed to uploadImg together with the map, and with no
            // avatar the map is submitted directly. Other values put the avatar in the map only
            // when it already contains "http".
            val lengthList = ArrayList<String>()
            headImg?.run { lengthList.add(this) }
            if (sex == 1) {
                if (lengthList.size <= 0)
                    mPresenter.submit(map)
                else {
                    mPresenter.uploadImg(lengthList, map)
                }
            } else {
                if (!TextUtils.isEmpty(headImg) && headImg!!.contains("http")) {
                    map["avatar"] = headImg
                }
                mPresenter.submit(map)

            }

        }
    }

    /**
     * Counts selected tags across all adapter data; at three or more it shows a toast and returns
     * true, which caps the selection at three.
     */
    private fun overMax(): Boolean {
        var currentCount = 0
        mSelectTagsAdapter.data.forEach {
            if (it.select) {
                currentCount++
            }
        }
        if (currentCount >= 3) {
            ToastUtils.show(this, "最多只能选择3个")
        }
        return currentCount >= 3
    }


}
