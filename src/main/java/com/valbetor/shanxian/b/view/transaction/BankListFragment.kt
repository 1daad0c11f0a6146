/*
 * Shows a letter-grouped bank picker and hands the chosen bank back to the screen that asked for
 * it. getListData loads the grouped list once and flattens it into header rows (itemType -1), each
 * followed by its banks. It records each header's position in stickyPositionMap and its letter for
 * the side slider. onInitView makes the slider scroll to those positions. A click posts the bank
 * into a back stack entry's saved state when the arguments name one, then leaves the screen.
 */
package com.valbetor.shanxian.b.view.transaction

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.custom.sticky.StickyItemDecoration
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.CircleImageView
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.BankVM
import com.valbetor.shanxian.model.Bank
import com.valbetor.shanxian.model.BankListBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankListFragment : Hilt_BankListFragment() {

    private val vm: BankVM by viewModels()

    /**
     * Maps a group key to the adapter position of that group's header row; filled in getListData
     * and read by the letter slider. For example, group "#" with 3 banks followed by group "A"
     * gives {"#"=0, "A"=4}.
     */
    private val stickyPositionMap = hashMapOf<String, Int>()

    override fun onRvAdapter(): BaseRvAdapter<*> {
        return object : BaseRvAdapter<Bank>(viewBinding.fblLv.rv) {
            // 0xABCDEF marks the view type of group header rows
            override fun onLayoutRes(position: Int): Int {
                return if (getItemData(position).itemType < 0) 0xABCDEF else R.layout.item_bank
            }

            /**
             * Header rows are inflated from the plain text layout instead of the marker value,
             * which is not a layout resource.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return super.onCreateViewHolder(
                    parent,
                    if (viewType == 0xABCDEF) R.layout.item_text else R.layout.item_bank
                )
            }

            override fun onInitViewHolder(holder: BaseViewHolder, viewType: Int) {
                super.onInitViewHolder(holder, viewType)
                // The tag holds a Boolean that is true only for header rows.
                holder.itemView.tag = viewType == R.layout.item_text
                // Header text spans the full width, with 24dp side padding and 8dp vertical
                // padding, on the divider colour.
                if (viewType == R.layout.item_text) holder.getView<TextView>(R.id.it_text).let {
                    it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.setPadding(
                        SizeUtils.dp2px(24F),
                        SizeUtils.dp2px(8F),
                        SizeUtils.dp2px(24F),
                        SizeUtils.dp2px(8F)
                    )
                    it.setTextColor(mContext.getColor(R.color.textColor))
                    it.setBackgroundColor(mContext.getColor(R.color.dividerColor))
                }
            }

            override fun bindData(holder: BaseViewHolder, position: Int, data: Bank) {
                if (data.itemType < 0)
                    // A header shows its label, or "#" when the label is null, empty or the text
                    // "null". A group with no name arrives here with a null label.
                    holder.setText(
                        R.id.it_text,
                        if (data.pinyinShortName.isNullOrEmpty() || data.pinyinShortName == "null") "#"
                        else data.pinyinShortName ?: "#"
                    )
                else holder.getView<ImageView>(R.id.ib_icon)
                    .let { icon ->
                        Glide.with(icon.context)
                            .load(data.logo ?: "")
                            .apply {
                                // Only non-circular icons get the 500 ms cross-fade. A missing
                                // logo is loaded as an empty string.
                                if (icon !is CircleImageView)
                                    transition(DrawableTransitionOptions().crossFade(500))
                            }.into(icon)

                        holder.setText(R.id.ib_text, data.name ?: "")
                    }
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        viewBinding.apply {
            fblLv.rv.addItemDecoration(StickyItemDecoration())
            fblTitle.setTitle("选择银行")
            // Touching a letter puts that group's header at the top with zero offset. Letters with
            // no recorded position do nothing. The cast requires a LinearLayoutManager.
            fblSlide.setOnTouchLetterChangeListener { value ->
                stickyPositionMap[value]?.let {
                    (fblLv.rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        it,
                        0
                    )
                }
            }
        }
    }

    override fun onLazyInit() {
        super.onLazyInit()
        // The clicked item travels in the bundle under the key "data".
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = bundleOf("data" to getItemData<Bank>(position))
            // A result is sent only when the arguments carry a positive recipientId.
            // getBackStackEntry throws if that destination is not on the back stack.
            FragmentResultArgs(arguments).let {
                if (it.recipientId > 0) it else null
            }?.let {
                // The bundle goes into the recipient's SavedStateHandle LiveData, keyed by the
                // request code as text and paired with that request code.
                Navigation.findNavController(requireView())
                    .getBackStackEntry(it.recipientId)
                    .savedStateHandle
                    .getLiveData<Any>(it.requestCode.toString())
                    .postValue(AndroidPair(it.requestCode, bundle))
            }

            // Close the picker: press back when there is no view, otherwise navigate up, finishing
            // the activity when there is nothing to go up to.
            if (view == null) requireActivity().onBackPressed()
            else if (!Navigation.findNavController(requireView())
                    .navigateUp()
            ) requireActivity().finish()
        }
    }

    override fun getListData() {
        // the whole bank list comes in the first page
        if (pageNo > 1) return
        vm.queryBankList()
            .observe(this, object : StateObserver<List<BankListBean>>(this) {
                override fun onComplete(res: BaseModel<List<BankListBean>>) {
                    super.onComplete(res)
                    // The adapter's list is cleared and refilled in place.
                    val data = getData<Bank>()
                    data.clear()
                    val letters = arrayListOf<String>()
                    res.data?.let {
                        it.forEach {
                            // Letters follow response order, and a null group becomes "#".
                            letters.add(it.group ?: "#")
                            data.add(
                                Bank(
                                    itemType = -1,
                                    pinyinShortName = if (it.group == "#") "推荐银行" else it.group
                                )
                            )
                            // This runs right after the header is added, so lastIndex is the
                            // header's position. A repeated group key keeps the later position.
                            stickyPositionMap[it.group ?: "#"] = data.lastIndex
                            it.bankList?.let { l ->
                                data.addAll(l)
                            }
                        }
                        // The view model keeps the grouped response; it is replaced only when data
                        // is present.
                        vm.allBankList.clear()
                        vm.allBankList.addAll(it)
                    }

                    // The whole list was replaced, so everything is refreshed.
                    adapter.notifyDataSetChanged()
                    viewBinding.fblSlide.setLetters(letters)
                    viewBinding.fblSlide.run {
                        // The slider fades in over 300 ms only the first time it becomes visible.
                        // The listener detaches itself when the fade ends.
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                            ObjectAnimator.ofFloat(this, "alpha", 0F, 1F).apply {
                                addListener(VisibleWithAnimationListener(this@run))
                            }.setDuration(300L)
                                .start()
                        }
                    }
                }
            })
    }
}
