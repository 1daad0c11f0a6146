/*
 * Shows the branches of the bank named in the fragment arguments, loaded once through BankVM, and
 * returns the tapped branch to whichever destination asked for it. getListData fills the shared
 * data list on page 1 only. A click posts the branch in a bundle to the recipient's back stack
 * entry, then leaves this screen.
 */
package com.valbetor.shanxian.b.view.transaction

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.valbetor.core.base.BaseRvAdapter
import com.valbetor.core.base.BaseViewHolder
import com.valbetor.core.base.FragmentResultArgs
import com.valbetor.core.databinding.LayoutTitleRvBinding
import com.valbetor.core.expand.AndroidPair
import com.valbetor.core.network.StateObserver
import com.valbetor.core.widget.showToast
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.vm.BankVM
import com.valbetor.shanxian.model.BankBranchBean
import com.valbetor.shanxian.model.base.BaseModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankBranchFragment : Hilt_BankBranchFragment() {

    private val vm: BankVM by viewModels()

    /**
     * Missing arguments or key give an empty string, which getListData rejects with a toast
     * instead of querying.
     */
    private val bankName: String by lazy {
        arguments?.getString("bankName") ?: ""
    }

    override fun onRvAdapter(): BaseRvAdapter<BankBranchBean> =
        object : BaseRvAdapter<BankBranchBean>(getViewBinding().ltrLv.rv) {
            override fun onLayoutRes(position: Int) = R.layout.item_text_line
            override fun bindData(holder: BaseViewHolder, position: Int, data: BankBranchBean) {
                val name = data.bank_full_name
                // Null, empty or the literal text "null" all show a placeholder label.
                holder.setText(R.id.itl_text, if (name.isNullOrEmpty() || name == "null") "未知" else name)
            }
        }

    override fun onInitView() {
        super.onInitView()
        // Uses the same "null" guard as the item names, so the title never reads "null" plus the
        // suffix.
        getViewBinding().ltrTitle.setTitle(
            (if(bankName.isEmpty() || bankName == "null") "选择" else bankName) + "支行"
        )
    }

    override fun onLazyInit() {
        super.onLazyInit()
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = bundleOf(
                "data" to getItemData<BankBranchBean>(position)
            )
            // Hand the chosen branch back to the requesting destination, if any
            FragmentResultArgs(arguments).takeIf { it.recipientId > 0 }?.also {
                // Posts to the recipient's SavedStateHandle under the request code as a string
                // key, which the recipient must observe. A recipientId of 0 or less skips posting
                // entirely.
                Navigation.findNavController(requireView()).getBackStackEntry(it.recipientId)
                    .savedStateHandle.getLiveData<AndroidPair<Int, Any>>(it.requestCode.toString())
                    .postValue(AndroidPair(it.requestCode, bundle))
            }
            // Without a view, back-press handling is used; when navigateUp finds nothing to pop,
            // the activity finishes instead.
            if (view == null) {
                requireActivity().onBackPressed()
            } else {
                if (!Navigation.findNavController(requireView()).navigateUp()) requireActivity().finish()
            }
        }
    }

    override fun getListData() {
        // The query has no paging, so only page 1 loads and later pages leave the list untouched.
        if (getPageNo() > 1) return
        if (bankName.isEmpty()) {
            activity?.showToast("无效的银行名称")
            return
        }
        vm.queryBankBranch(bankName).observe(this, object : StateObserver<List<BankBranchBean>>(this) {
            override fun onComplete(res: BaseModel<List<BankBranchBean>>) {
                super.onComplete(res)
                // Clearing first makes a refresh replace the list rather than duplicate it; a null
                // or empty result leaves it empty.
                getData<BankBranchBean>().clear()
                if(!res.data.isNullOrEmpty()) {
                    getData<BankBranchBean>().addAll(res.data!!)
                }
                adapter.notifyDataSetChanged()
            }
        })
    }
}
