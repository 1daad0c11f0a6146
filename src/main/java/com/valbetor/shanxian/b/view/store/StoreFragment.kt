/*
 * Shows the merchant's store list and routes taps on its rows and row buttons to a guide page,
 * store add, edit and delete, customer-service contact, and entering a store through the messaging
 * login. getListData wraps the loaded stores with a blank first and last row, so positions 0 and
 * size-1 are fixed rows and real stores sit between them; onItemClick, deleteShop and loginIM all
 * index into that same padded list. Add and edit open R.id.fragment_store_add with request code 0,
 * and onFragmentResult reloads the list when that code comes back. loginIM stores the shop id,
 * queries home info, logs in to IM, then either relaunches the app or opens MainActivity depending
 * on fromPage.
 */
package com.valbetor.shanxian.b.view.store

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.network.fire
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.SXDialog
import com.valbetor.core.view.SxWebActivity
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.MerchantNet
import com.valbetor.network.UrlNet
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentStoreBinding
import com.valbetor.shanxian.b.view.adapter.StoreAdapter
import com.valbetor.shanxian.b.view.dialog.OfficialWechatDialog
import com.valbetor.shanxian.b.view.main.MainActivity
import com.valbetor.shanxian.b.vm.StoreVM
import com.valbetor.shanxian.im.IMHelper
import com.valbetor.shanxian.model.PersonalStoreBean
import com.valbetor.shanxian.model.StoreListBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe: 门店管理列表
 */
@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment() {

    private val vm: StoreVM by viewModels()

    /**
     * Builds the adapter on the binding's RecyclerView and forwards its row and child clicks to
     * onItemClick and onItemChildClick.
     */
    override fun onRvAdapter(): BaseRvAdapter<StoreListBean> {
        val rv = getViewBinding().fsLv.rv
        return StoreAdapter(rv).apply {
            setOnItemChildClickListener(this@StoreFragment::onItemChildClick);
            setOnItemClickListener(this@StoreFragment::onItemClick)
        }
    }

    override fun getListData() {
        vm.queryShopList().observe(this, object : StateObserver<ArrayList<StoreListBean>>() {
            // Records whether onDataChanged ran during this load, so onComplete can tell a load
            // that delivered data from one that did not.
            private var changed = false

            override fun onDataChanged(data: ArrayList<StoreListBean>?) {
                super.onDataChanged(data)
                changed = true
                // Replaces the whole list instead of appending, so a reload after add or edit
                // shows no duplicates.
                getData<StoreListBean>().clear()
                getData<StoreListBean>().addAll(data ?: emptyList())
            }

            override fun onComplete(res: BaseModel<ArrayList<StoreListBean>>) {
                super.onComplete(res)
                // When no data arrived, the old rows are cleared so stale stores are not shown.
                if (!changed) {
                    getData<StoreListBean>().clear()
                }
                changed = false
                // Padding runs on every completion, even an empty one: with 3 stores the list
                // holds 5 items, stores at 1..3 and blank rows at 0 and 4; with no stores it holds
                // just the 2 blank rows.
                getData<StoreListBean>().add(0, StoreListBean())
                getData<StoreListBean>().add(StoreListBean())
                getAdapter<StoreAdapter>().notifyDataSetChanged()
                finishLoading()
            }
        })
    }

    /**
     * item点击
     */
    private fun onItemClick(rv: View, iv: View, position: Int) {
        // Position 0 opens the guide; 1 until size-1 covers the real stores, e.g. 1..3 when size
        // is 5; the last blank row falls through with no action.
        when (position) {
            0 -> {
                // 在线开店引导页
                SxWebActivity.start(requireContext(), UrlNet.shopOpeningGuidePath)
            }
            in 1 until getData<StoreListBean>().size - 1 -> {
                // A store whose hasSubmit is not 1 opens its opening-info page by shopId; only
                // hasSubmit == 1 goes on to IM login.
                if (getItemData<StoreListBean>(position).hasSubmit != 1) {
                    SxWebActivity.start(
                        requireContext(),
                        UrlNet.getShopOpenInfoPath(shopId = getItemData<StoreListBean>(position).shopId.toString())
                    )
                } else {
                    loginIM(position)
                }
            }
        }
    }

    /**
     * item子view点击
     */
    private fun onItemChildClick(parent: View, child: View, position: Int) {
        when (child.id) {
            R.id.iss_wx -> {
                // 微信客服
                OfficialWechatDialog(requireContext()).show()
            }

            R.id.iss_add -> {
                // 添加门店
                navForResult(R.id.fragment_store_add, 0)
            }

            R.id.iss_tel -> {
                // 跳转拨打客服电话
                if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                    PermissionUtils.permission("PHONE").request()
                    return
                }
                // The number must be 11 digits, starting with 1 and then a digit from 3 to 9.
                if (!Regex("^1[3-9]\\d{9}$").matches("13000000000")) {
                    showToast("无效的手机号")
                    return
                }
                if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                    // ACTION_CALL dials at once without a dialer confirmation, which is why
                    // CALL_PHONE is required first.
                    ActivityUtils.getTopActivity().startActivity(Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:" + "13000000000")
                    })
                } else {
                    PermissionUtils.permission("PHONE").callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            ActivityUtils.getTopActivity().startActivity(Intent(Intent.ACTION_CALL).apply {
                                data = Uri.parse("tel:" + "13000000000")
                            })
                        }

                        override fun onDenied() {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }).request()
                }
            }

            R.id.is_edit -> {
                // 编辑门店
                val bundle = Bundle().apply {
                    putString(
                        "shopId",
                        getAdapter<StoreAdapter>().data[position].shopId.toString()
                    )
                    putBoolean("isAdd", false)
                }
                // Request code 0 matches the check in onFragmentResult, so returning from the edit
                // page reloads the list.
                navForResult(R.id.fragment_store_add, 0, bundle)
            }

            R.id.is_delete -> {
                // 删除门店
                SXDialog(requireContext())
                    .builder()
                    .setContent("确定要删除该门店吗？")
                    .setOnClickListener({
                        // Deletion starts only after the user confirms in the dialog.
                        deleteShop(position)
                    })
                    .show()
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, data: Bundle) {
        super.onFragmentResult(requestCode, data)
        // Only request code 0, used by both add and edit, triggers a full reload.
        if (requestCode == 0) {
            getListData()
        }
    }

    /**
     * 删除门店
     */
    private fun deleteShop(position: Int) {
        vm.deleteShop(getItemData<StoreListBean>(position).shopId.toString()).observe(
            this,
            object : StateObserver<Any>() {
                override fun onDataChanged(data: Any?) {
                    super.onDataChanged(data)
                    // Removes the row locally at the position captured when it was tapped, without
                    // reloading the list.
                    getData<StoreListBean>().removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            })
    }

    /**
     * IM登录
     */
    private fun loginIM(position: Int) {
        // The blocking dialog is shown only while attached to an activity and only if it is not
        // already showing, so repeated taps do not stack dialogs.
        if (activity != null) {
            if (!LProgressDialog.getInstance().isShowing) {
                LProgressDialog.getInstance().builder().setCancelable(false).show()
            }
        }
        // The selected store's id is stored before queryHomeInfo is fired.
        Provider.shopId = getItemData<StoreListBean>(position).shopId.toString()
        fire { MerchantNet.queryHomeInfo() }.observe(this,
            object : StateObserver<PersonalStoreBean>() {
                override fun onDataChanged(data: PersonalStoreBean?) {
                    super.onDataChanged(data)
                    // A null response gives the string "null" for both values; the sig is
                    // Base64-encoded and newlines are stripped, since Base64.DEFAULT wraps its
                    // output.
                    var id: String = data?.bMsgId.toString()
                    var sig: String = data?.bMsgId.toString()
                    IMHelper.login(id, Base64.encodeToString(sig.toByteArray(), Base64.DEFAULT)
                        .replace("\n", ""),
                        {
                            // On IM success the shop code and name are saved; a null name becomes
                            // an empty string.
                            Provider.shopCode = getItemData<StoreListBean>(position).code.toString()
                            Provider.shopName = getItemData<StoreListBean>(position).name ?: ""
                            // Outside the three login pages the whole app is relaunched; from a
                            // login page MainActivity is started, and 1000 ms later every older
                            // activity is finished.
                            if (fromPage != "LoginFragment" && fromPage != "LoginVerifyFragment" && fromPage != "LoginBindFragment") {
                                AppUtils.relaunchApp()
                            } else {
                                startActivity(
                                    Intent(
                                        requireContext(),
                                        MainActivity::class.java
                                    )
                                )
                                requireView().postDelayed({
                                    ActivityUtils.finishAllActivitiesExceptNewest()
                                }, 1000)
                            }
                        },
                        { _, msg ->
                            var msg1 = "消息系统登录失败"
                            // An empty or null message, or the literal "null", falls back to the
                            // default text.
                            if (msg.isNullOrEmpty() || msg == "null") {
                                msg1 = "消息系统登录失败"
                            } else {
                                msg1 = msg
                            }
                            if (activity != null)
                                showToast(msg1)
                            // The SHOP_ID preference is removed on IM failure, as it is on a query
                            // error or an empty result.
                            SPUtils.getInstance().remove("SHOP_ID")
                        })
                }

                override fun onError(res: BaseModel<PersonalStoreBean>) {
                    super.onError(res)
                    SPUtils.getInstance().remove("SHOP_ID")
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                    SPUtils.getInstance().remove("SHOP_ID")
                }


                override fun onComplete(res: BaseModel<PersonalStoreBean>) {
                    super.onComplete(res)
                    // Dismisses the progress dialog only while attached and only if it is showing.
                    if(activity != null){
                        if (LProgressDialog.getInstance().isShowing) {
                            LProgressDialog.getInstance().dismiss()
                        }
                    }
                }
            })
    }



    /**
     * Read from the arguments once, on first use; missing arguments or a missing key give "",
     * which counts as not coming from a login page.
     */
    internal val fromPage: String  by lazy {
        arguments?.getString("fromPage") ?: ""
    }


}
