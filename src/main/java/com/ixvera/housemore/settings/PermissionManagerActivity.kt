/*
 * Lists three permission rows (location, camera, storage) and lets the user request a row's
 * permissions by tapping it. initViewsAndEvents builds the list with getData and installs a click
 * listener. A tap checks the row's permission group; if the check fails, performRequestPermission
 * asks for it. A denial shows showPermissionDialog, which can send the user to this app's system
 * details page. onResume rebinds every row, so the rows are redrawn when the user returns from
 * that page.
 */
package com.ixvera.housemore.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvera.base.utils.ToastUtils
import com.ixvera.housemore.settings.adapter.PermissionManagerAdapter
import com.ixvera.housemore.settings.bean.PermissionItem
import com.ixvera.housemore.settings.databinding.ActivityPermissionManagerBinding
import com.ixvera.pinkparty.base.BaseActivity

class PermissionManagerActivity:BaseActivity<ActivityPermissionManagerBinding>() {
    /**
     * Lazy, so the adapter is first built in initRvAndAdapter, which runs before onResume can
     * refresh it.
     */
    private val mAdapter: PermissionManagerAdapter by lazy { PermissionManagerAdapter(this) }

    override fun initViewsAndEvents() {
        initTitle("权限设置")
        initRvAndAdapter()
    }

    override fun onClickEvent(view: View) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from system settings. This rebinds each row
        // from the same items rather than rebuilding the list.
        mAdapter.notifyDataSetChanged()
    }

    private fun initRvAndAdapter() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = mAdapter
        // The list is added once per activity instance, so the click position maps straight onto
        // getData's fixed order.
        mAdapter.addNewData(getData())
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The whole group goes into one check, so one call covers every permission in the row.
            if (!checkRuntimePermission(this, item.permissionGroup)) {
                // Only reached when the check fails, so a fully granted row never triggers a new
                // request.
                performRequestPermission(item)
            } else {
                ToastUtils.show(this, "权限已开启")
            }
        }
    }

    private fun performRequestPermission(item: PermissionItem) {
        requestRuntimePermission(this, item.permissionGroup, object :
            BaseActivity.PermissionListener {
            override fun onGranted() {
                Log.i("TTT", "onGranted ${item.name}")
                mAdapter.notifyDataSetChanged()
            }

            override fun onDenied(deniedPermissions: ArrayList<String>) {
                Log.i("TTT", "onDenied ${item.name}")
                // The denied list is not inspected, so denying any one permission in a group, such
                // as only fine location, shows the same dialog.
                showPermissionDialog(this@PermissionManagerActivity)
            }

        })
    }

    /**
     * Fixed order is location (two permissions), camera (one) and storage (one); the location row
     * needs both coarse and fine granted before its check passes.
     */
    private fun getData(): List<PermissionItem> {
        val data: MutableList<PermissionItem> = ArrayList()
        val itemLocate = PermissionItem()
        itemLocate.name = "位置信息"
        itemLocate.description = "根据您的位置为您推荐周边的服务"
        itemLocate.permissionGroup = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        data.add(itemLocate)
        val itemCamera = PermissionItem()
        itemCamera.name = "相机权限"
        itemCamera.description = "实现拍照、录视频"
        itemCamera.permissionGroup = arrayOf("android.permission.CAMERA")
        data.add(itemCamera)
        val itemStorage = PermissionItem()
        itemStorage.name = "存储权限"
        itemStorage.description = "用于图片或视频的上传"
        itemStorage.permissionGroup = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        data.add(itemStorage)
        return data
    }

    companion object {
        /**
         * In the companion object so other screens can open the same dialog with only a Context,
         * without an instance of this activity.
         */
        fun showPermissionDialog(context: Context) {
            val builder = AlertDialog.Builder(context)
                .setMessage("请至系统权限中心去打开权限")
                .setPositiveButton("确定") { dialog1, _ ->
                    dialog1?.cancel()
                    // Builds a "package:" URI from this app's own package name, which
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app's page to open.
                    val packageURI: Uri = Uri.parse("package:${context.packageName}")
                    val intent: Intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                    context.startActivity(intent)
                }
                .setNegativeButton("取消") { dialog1, _ -> dialog1.cancel() }
            val permissionDialog = builder.create()
            permissionDialog.show()
        }
    }
}
