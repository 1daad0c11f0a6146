/*
 * Shows the teams being organized at one store. getListData starts a chain: getPageInfo loads the
 * store info, and only when that request completes does getOrganizingList load the schedule list.
 * getOrganizingList flattens the schedules into head, sticky-date and team rows inside
 * mAdapter.data, then stops the refresh spinner. Row taps and child-view taps navigate to
 * destinations whose ids are looked up by name at runtime. When the package name matches, a
 * floating share button is also added; it saves a bundled image to the share cache and passes it
 * to SxShare.
 */
package com.valbetor.common.ui.organize

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.zero.share.provider.ShareProvider
import com.zero.share.view.SxShare
import com.valbetor.common.R
import com.valbetor.common.ui.adapter.SxStoreOrganizingAdapter
import com.valbetor.core.base.BaseListFragment
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.custom.sticky.StickyItemDecoration
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.core.provider.Provider
import com.valbetor.core.view.NavActivity
import com.valbetor.core.widget.showToast
import com.valbetor.network.UserNet
import com.valbetor.shanxian.model.ShareContentBean
import com.valbetor.shanxian.model.ShopInfoBean
import com.valbetor.shanxian.model.ShopScheduleBean
import com.valbetor.shanxian.model.TeamBean
import com.valbetor.shanxian.model.TeamModelBean
import com.valbetor.shanxian.model.base.BaseModel
import java.io.File
import java.io.FileOutputStream

/**
 * Relies on BaseListFragment to call onInitView, onRvAdapter and getListData; pageNo is read from
 * that base class.
 */
class SxStoreOrganizingFragment : BaseListFragment<LayoutTitleRvBinding>() {

    /**
     * Created lazily because it needs viewBinding, so it must not be touched before the view
     * binding exists.
     */
    internal val mAdapter: SxStoreOrganizingAdapter by lazy {
        SxStoreOrganizingAdapter(viewBinding.ltrLv.rv).apply {
            setOnItemChildClickListener { view, v, position -> onItemChildClick(view, v, position) }
            setOnItemClickListener { parent, view, position -> onItemClick(parent, view, position) }
        }
    }


    /**
     * A missing argument gives an empty id, which is still sent to both network requests.
     */
    private val shopId: String by lazy {
        arguments?.getString("shopId") ?: ""
    }

    override fun onInitView() {
        super.onInitView()

        viewBinding.root.setBackgroundColor(Color.parseColor("#F8F8F8"))
        // The sticky decoration keeps the ITEM_STICKY date rows built in getOrganizingList pinned
        // while scrolling.
        viewBinding.ltrLv.rv.addItemDecoration(StickyItemDecoration())
        viewBinding.ltrTitle.setTitle("正在组局")

        // The share button is only added when the package name equals this value, so other builds
        // never show it.
        if (requireContext().packageName == "com.valbetor.shanxian.b") {
            (requireView() as ViewGroup).addView(shareBtn())
        }

    }

    override fun onRvAdapter(): BaseRvAdapter<*> = mAdapter

    /**
     * Every load, including the first, goes through getPageInfo, so the store info is always
     * fetched before the team list.
     */
    override fun getListData() {

        getPageInfo()
    }

    private fun onItemChildClick(view: View, v: View, position: Int) {
        try {
            // Both keys are filled from the same row's teamId, so the "users" list holds one
            // element, the team id as a string.
            val teamId = bundleOf(
                "teamId" to mAdapter.data[position].data.teamId.toString(),
                "users" to listOf(mAdapter.data[position].data.teamId.toString())
            )

            // getIdentifier returns 0 when no id has that name, and navigating to it throws; the
            // surrounding try/catch stops either that or a bad position from crashing the
            // fragment.
            Navigation.findNavController(requireView()).navigate(
                resources.getIdentifier(
                    "fragment_store_organize_pay", "id", requireContext().packageName
                ), teamId, NavOptions.Builder().apply {
                    setEnterAnim(com.valbetor.core.R.anim.common_slide_in_right)
                    setExitAnim(com.valbetor.core.R.anim.common_slide_out_left)
                    setPopEnterAnim(com.valbetor.core.R.anim.common_slide_in_left)
                    setPopExitAnim(com.valbetor.core.R.anim.common_slide_out_right)
                }.build()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onItemClick(parent: View, view: View, position: Int) {
        // Only rows whose type equals the item_store_organizing layout react to taps; head and
        // date rows of other types fall through and do nothing.
        when (mAdapter.data[position].type) {
            R.layout.item_store_organizing -> {
                // Each package opens a different navigation graph, and both start at
                // fragment_organize_detail. Any other package name does nothing.
                if (requireActivity().packageName == "com.valbetor.shanxian.b") {
                    NavActivity.startUp(
                        requireContext(),
                        resources.getIdentifier(
                            "nav_details", "navigation", requireContext().packageName
                        ),
                        bundleOf("teamId" to (mAdapter.data[position].data.teamId ?: 0L).toString()),
                        resources.getIdentifier(
                            "fragment_organize_detail", "id", requireContext().packageName
                        )
                    )
                } else if (requireActivity().packageName == "com.valbetor.shanxian") {
                    NavActivity.startUp(
                        requireContext(),
                        resources.getIdentifier(
                            "organize_navigation", "navigation", requireContext().packageName
                        ),
                        bundleOf("teamId" to (mAdapter.data[position].data.teamId ?: 0L).toString()),
                        resources.getIdentifier(
                            "fragment_organize_detail", "id", requireContext().packageName
                        )
                    )
                }
            }
        }

    }


    private fun shareBtn(): View {
        return TextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                SizeUtils.dp2px(56f), SizeUtils.dp2px(56f)
            ).apply {
                // The button sits in the bottom-right corner, 24dp from the right edge and 48dp
                // from the bottom, which assumes the root view is a FrameLayout.
                gravity = Gravity.RIGHT or Gravity.BOTTOM
                setMargins(
                    0, 0,
                    SizeUtils.dp2px(24f), SizeUtils.dp2px(48f)
                )
            }
            background = context.getDrawable(R.drawable.sp_oval_black)
            text = getString(R.string.share)
            textSize = 16f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            elevation = SizeUtils.dp2px(8f).toFloat()

            // Held in the closure, so each button keeps its own time of the last click.
            var lastClick = 0L

            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // lastClick is updated before the check, so even ignored taps reset the
                    // window. For example, taps at 0, 300 and 600 ms share only once, at 0 ms,
                    // because each later gap is under 500 ms.
                    val l = System.currentTimeMillis() - lastClick
                    lastClick = System.currentTimeMillis()
                    if (l < 500) return

                    // The cover is written to disk synchronously on every accepted click, using
                    // res2File.
                    SxShare().with(
                        ShareContentBean(title = Provider.shopName,
                            description = "${Provider.shopName}欢迎您，各种好玩的剧本等您上车了",
                            cover = res2File(R.mipmap.ic_zjs),
                            minPath = ShareProvider.minAppOrganizeListPath(Provider.shopId),
                            targetId = Provider.shopId)
                    ).onlyWechat().showActions(false).share(requireActivity())
                }
            })
        }
    }

    // 获取资源文件
    internal fun res2File(res: Int): String {
        // The raw resource is decoded into a full Bitmap before it is written back out as a JPEG
        // file.
        val readStream = requireContext().resources.openRawResource(res)
        val bitmap = BitmapFactory.decodeStream(readStream)

        // The file name comes from the current time in milliseconds, so each call writes a new
        // cache file.
        val path = Provider.getShareCachePath(System.currentTimeMillis().toString())
        // If the file cannot be created, only a toast is shown and the path is still returned.
        if (FileUtils.createOrExistsFile(path)) {
            val file = File(path)
            val writeStream = FileOutputStream(file)
            try {
                // Writes the image at JPEG quality 50 to keep the share cover small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, writeStream)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.apply {
                    showToast("创建分享图失败")
                }
            } finally {
                // 关闭输入输出流
                readStream.close()
                // The input stream is closed, and the output stream flushed and closed, whether or
                // not compress fails.
                writeStream.flush()
                writeStream.close()
            }
        } else {
            activity?.apply {
                showToast("创建分享图失败")
            }
        }
        // The same path is returned on success and on failure, so callers cannot tell whether the
        // file was written.
        return path
    }

    private fun getPageInfo() {
        // The spinner is cleared only in getOrganizingList's onComplete, which covers the whole
        // two-request chain.
        viewBinding.ltrLv.refreshLayout.isRefreshing = true

        fire { UserNet.getShopInfoById(shopId) }.observe(this, object : StateObserver<ShopInfoBean>() {
            override fun onDataChanged(data: ShopInfoBean?) {
                super.onDataChanged(data)
                // A null response is replaced by an empty ShopInfoBean, so the adapter never
                // receives null.
                mAdapter.setShopInfo(data ?: ShopInfoBean())
            }

            override fun onComplete(res: BaseModel<ShopInfoBean>) {
                super.onComplete(res)
                // Runs in onComplete rather than onDataChanged, so the team list is requested even
                // when the store-info call returns no data.
                getOrganizingList()
            }
        })
    }

    private fun getOrganizingList() {
        fire { UserNet.getAllTeamList(shopId) }.observe(this,
            object : StateObserver<List<ShopScheduleBean>>(this) {
                override fun onDataChanged(data: List<ShopScheduleBean>?) {
                    super.onDataChanged(data)
                    // On the first page, old rows are cleared and one head row with an empty
                    // TeamBean is inserted at position 0.
                    if (pageNo == 1) {
                        mAdapter.data.clear()

                        mAdapter.data.add(TeamModelBean(SxStoreOrganizingAdapter.ITEM_HEAD, TeamBean()))
                    }

                    // Each schedule adds one sticky row with its startTime, followed by one row
                    // per team. For example, schedules with 2 and 1 teams, plus the head row, give
                    // 6 rows in total.
                    data?.forEach {
                        mAdapter.data.add(TeamModelBean(SxStoreOrganizingAdapter.ITEM_STICKY,
                            TeamBean(startDate = it.startTime)))
                        it.teamList?.forEach { bean ->
                            mAdapter.data.add(TeamModelBean(SxStoreOrganizingAdapter.ITEM_DEFAULT, bean))
                        }
                    }

                    // Refreshes the whole list, because rows may have been both removed and added.
                    mAdapter.notifyDataSetChanged()
                }

                override fun onComplete(res: BaseModel<List<ShopScheduleBean>>) {
                    super.onComplete(res)
                    // Runs on completion, so the spinner stops whether the list request succeeded
                    // or not.
                    viewBinding.ltrLv.refreshLayout.isRefreshing = false
                }
            })
    }
}
