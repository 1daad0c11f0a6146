/*
 * Builds and submits the list of roles for one play, whose id comes from the "playId" argument.
 * The adapter's data list is the shared state: row clicks open dialogs or a photo picker, and each
 * result is written back into the matching ScriptRoleBean and into the row's views. A non-empty
 * playId turns on edit mode, which loads the existing roles; otherwise the list starts with one
 * blank role. Submitting validates every bean and passes the list to ScriptUploadVM.addRoles,
 * whose state LiveData drives the progress dialog and, on success, finishes the host activity.
 */
package com.valbetor.shanxian.b.view.script

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.valbetor.core.dialog.InputDialog
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.ListPicker
import com.valbetor.core.widget.progress.LProgressDialog
import com.valbetor.core.widget.showToast
import com.valbetor.network.utils.Fail
import com.valbetor.network.utils.Loading
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.databinding.FragmentAddRoleBinding
import com.valbetor.shanxian.b.view.adapter.ScriptRoleAddAdapter
import com.valbetor.shanxian.b.vm.ScriptUploadVM
import com.valbetor.shanxian.model.ScriptRoleBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScriptRoleAddFragment : Hilt_ScriptRoleAddFragment() {

    private val vm by viewModels<ScriptUploadVM>()
    /**
     * Read once from the arguments, and a missing value becomes an empty string. That empty value
     * turns off edit mode and makes submit return early.
     */
    private val playId by lazy {
        arguments?.getString("playId") ?: ""
    }

    private val isEditModel: Boolean
        get() = playId.isNotEmpty()

    /**
     * Index of the row whose photo was requested. It must be set before the picker starts, because
     * onActivityResult reads it back to know which bean gets the cover.
     */
    private var photoPosition = 0

    /**
     * Built lazily over the binding's recycler view, and every child click is routed to
     * onRvItemChildClickListener.
     */
    val sraAdapter by lazy {
        val adapter = ScriptRoleAddAdapter(getViewBinding().farLv.rv)
        adapter.setOnItemChildClickListener { parent, view, position ->
            onRvItemChildClickListener(parent, view, position)
        }
        return@lazy adapter
    }

    override fun onInitView() {
        super.onInitView()
        getViewBinding().farLv.apply {
            refreshLayout.setOnRefreshListener {
                // The refresh gesture is cancelled at once and reloads nothing.
                refreshLayout.isRefreshing = false
            }
            rv.apply {
                clipToPadding = false
                // Adds 240dp of bottom padding, and with clipToPadding off the rows can scroll
                // into it, so the last row can move well above the bottom edge.
                setPadding(0, 0, 0, SizeUtils.dp2px(240f))
                adapter = sraAdapter
            }
        }
        getViewBinding().farTitle.setOnActionTextClick {
            // New roles carry playId as a Long, and an empty or non-numeric id gives 0.
            val role = ScriptRoleBean(playId.toLongOrNull() ?: 0)
            sraAdapter.data.add(role)
            sraAdapter.notifyItemInserted(sraAdapter.data.size - 1)
        }

        vm.state.observe(this@ScriptRoleAddFragment) {
            // Toasts are shown only while attached to an activity. Any state other than Loading
            // closes the progress dialog, and only Success finishes the activity.
            when (it) {
                is Fail -> {
                    val msg = it.msg
                    if (activity != null) showToast(msg)
                    finishLoading()
                }
                is Success -> {
                    if (activity != null) showToast("\u5df2\u63d0\u4ea4\u5ba1\u6838\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85...")
                    finishLoading()
                    requireActivity().finish()
                }
                Loading -> startLoading()
                else -> {
                    if (activity != null) showToast("\u672a\u77e5\u64cd\u4f5c")
                    finishLoading()
                }
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        if (isEditModel) {
            // Null data leaves the adapter unchanged, while an empty list is replaced by one blank
            // role so the form always shows at least one row.
            vm.queryPlayRoleList(playId).observe(
                this@ScriptRoleAddFragment,
                object : StateObserver<ArrayList<ScriptRoleBean>?>() {
                    override fun onDataChanged(data: ArrayList<ScriptRoleBean>?) {
                        super.onDataChanged(data)
                        data?.let {
                            sraAdapter.setData(it.ifEmpty { arrayListOf(ScriptRoleBean(playId.toLongOrNull() ?: 0)) })
                        }
                    }
                })
        } else {
            // In create mode the list starts with one blank row at position 0.
            sraAdapter.data.add(ScriptRoleBean(playId.toLongOrNull() ?: 0))
            sraAdapter.notifyItemInserted(0)
        }
    }

    override fun finishLoading() {
        // LProgressDialog is a shared instance, and the isShowing checks here and in startLoading
        // keep repeated calls from dismissing or showing it twice.
        if (activity != null && LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().dismiss()
        }
    }

    override fun startLoading() {
        if (activity != null && !LProgressDialog.getInstance().isShowing) {
            LProgressDialog.getInstance().builder()
                .setCancelable(false)
                .show()
        }
    }

    override fun setClick(vararg view: View?) {
        // Ignores the views passed in and registers only the submit button for onClick.
        super.setClick(getViewBinding().farSubmit)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.far_submit) {
            submit()
        }
    }

    /**
     * item子元素点击事件回调
     */
    private fun onRvItemChildClickListener(
        parent: View,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ira_delete -> {
                sraAdapter.data.removeAt(position)
                sraAdapter.notifyItemRemoved(position)
            }
            R.id.ira_photo -> {
                // Remembers the row, and the picker's result arrives in onActivityResult.
                this@ScriptRoleAddFragment.photoPosition = position
                SxPhotosActivity.start(requireActivity(), 1)
            }
            R.id.ira_ra, R.id.ira_ra_text -> {
                // Prefills the dialog from the row's current text. On completion both the TextView
                // and the bean are updated, so the row needs no rebind.
                val value = parent.findViewById<TextView>(R.id.ira_ra).text.toString()
                InputDialog(requireActivity())
                    .build()
                    .setContent(value)
                    .onComplete {
                        parent.findViewById<TextView>(R.id.ira_ra).text = it
                        sraAdapter.data[position].roleName = it
                    }
                    .show()
            }
            R.id.ira_sex, R.id.ira_sex_text -> {
                ListPicker(requireContext()).builder()
                    .setTitle("\u9009\u62e9\u6027\u522b")
                    .setConfirmListener { p ->
                        parent.findViewById<TextView>(R.id.ira_sex).text =
                            if (p[0] == 0) "\u7537" else "\u5973"
                        // Picker index is stored plus one: the second option gives p[0] = 1, so
                        // roleGender = 2.
                        sraAdapter.data[position].roleGender = p[0] + 1
                    }
                    .setListData(arrayListOf("\u7537", "\u5973"))
                    .show()
            }
            R.id.ira_introduce -> {
                // Here the clicked view is itself the TextView, so it is cast and then updated
                // directly.
                InputDialog(requireActivity())
                    .build()
                    .setContent((view as TextView).text.toString())
                    .onComplete { content ->
                        view.text = content
                        sraAdapter.data[position].roleDetail = content
                    }
                    .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs whenever an intent is returned. The first photo's path becomes the cover of the row
        // at photoPosition, and then only that row is rebound.
        data?.let {
            val list = it.getParcelableArrayListExtra<Photo>("DATA")
            list?.let { photos ->
                photos[0]?.let { photo ->
                    sraAdapter.data[photoPosition].apply {
                        roleCover = photo.path
                    }
                    sraAdapter.notifyItemChanged(photoPosition)
                }
            }
        }
    }

    /**
     * 提交信息
     */
    private fun submit() {
        var ret = true
        if (playId.isEmpty()) {
            if (activity != null) showToast("\u65e0\u6548\u7684\u5267\u672c")
            return
        }
        // Each bean is checked in order: cover, then name, then detail. Only the first missing
        // field of a row is toasted, but every row is checked. For example, with two rows where
        // row one lacks a name, one toast is shown, ret becomes false and nothing is sent.
        sraAdapter.data.forEach {
            when {
                it.roleCover.isNullOrEmpty() -> {
                    if (activity != null) showToast("\u8bf7\u9009\u62e9\u89d2\u8272\u7167\u7247")
                    ret = false
                }
                it.roleName.isNullOrEmpty() -> {
                    if (activity != null) showToast("\u8bf7\u586b\u5199\u89d2\u8272\u540d\u79f0")
                    ret = false
                }
                it.roleDetail.isNullOrEmpty() -> {
                    if (activity != null) showToast("\u8bf7\u586b\u5199\u89d2\u8272\u7b80\u4ecb")
                    ret = false
                }
            }
        }
        // Passes the adapter's whole list, including any rows added or edited since loading.
        if (ret) vm.addRoles(sraAdapter.data)
    }
}
