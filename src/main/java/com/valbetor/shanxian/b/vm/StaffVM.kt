/*
 * Backs staff screens. The getData override supplies the staff list, staff toggles and the SMS add
 * flow pass through to StaffRepository, and getMenus builds a flat permission list off the main
 * thread and publishes it through menuState wrapped in Success. getMenus merges the full menu tree
 * with the staff member's granted menus. Each parent becomes a text row followed by its children
 * as checkbox rows. A child is checked when its id appears among the granted child menus, and a
 * parent is checked when all of its children are.
 */
package com.valbetor.shanxian.b.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valbetor.core.base.BaseViewModel
import com.valbetor.network.utils.State
import com.valbetor.network.utils.Success
import com.valbetor.shanxian.b.R
import com.valbetor.shanxian.b.repository.StaffRepository
import com.valbetor.shanxian.model.BatchModifyStaffWageRuleParams
import com.valbetor.shanxian.model.QueryStaffListByPageParams
import com.valbetor.shanxian.model.StaffBean
import com.valbetor.shanxian.model.StaffPermissionBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.base.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StaffVM @Inject constructor(private val repository: StaffRepository) :
    BaseViewModel<StaffBean, QueryStaffListByPageParams>() {

    /**
     * getMenus writes here with postValue from an IO thread, so observers get the list later on
     * the main thread. No error state is posted from this class.
     */
    val menuState = MutableLiveData<State>()

    override fun getData(page: QueryStaffListByPageParams): LiveData<BaseModel<Page<StaffBean>>> =
        repository.queryStaffListByPage(page)

    fun modifyPartTimeStatus(staffId: Long) = repository.modifyPartTimeStatus(staffId)

    fun modifyCustomerService(staffId: Long) = repository.modifyCustomerService(staffId)

    fun delOrRecoverStaffForShop(staffId: Long) = repository.delOrRecoverStaffForShop(staffId)

    /**
     * Both branches receive the same staffId and menuArr; isModify only chooses between the modify
     * call and the add call.
     */
    fun settingStaffMenu(staffId: Long, menuArr: ArrayList<Long>, isModify: Boolean) =
        if (isModify) repository.modifyStaffMenu(staffId, menuArr)
        else repository.addStaffMenu(staffId, menuArr)

    fun getMenus(staffId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The two queries run one after the other in this coroutine. If menuList is null, an
            // empty list is still posted as Success.
            val menuList = repository.queryMenuList()
            val staffMenuList = repository.queryStaffMenu(staffId)
            val datas = ArrayList<StaffPermissionBean>()
            var pMenu: StaffPermissionBean
            var menu: StaffPermissionBean
            var pMenuPos: Int
            var h: Int
            menuList?.also {
                for (pm in it) {
                    // A null menu text becomes "" and a null id becomes 0.
                    pMenu = StaffPermissionBean(pm.menu ?: "", R.layout.item_text, pm.id ?: 0)
                    datas.add(pMenu)
                    // This index is kept so the parent row's check state can be set after its
                    // children have been appended.
                    pMenuPos = datas.size - 1
                    h = 0
                    pm.childMenu?.also { cL ->
                        cL.forEach { cMenu ->
                            menu = StaffPermissionBean(
                                cMenu.menu ?: "",
                                R.layout.item_check_box,
                                cMenu.id ?: 0
                            )
                            // Matching is by child id only, across every granted parent, so a
                            // child is checked even if it is granted under a different parent.
                            staffMenuList?.also { sL ->
                                for (sm in sL) {
                                    sm.childMenu?.also { cL ->
                                        for (ac in cL) {
                                            // The null check on ac.id stops a child with a null id
                                            // from matching a granted entry whose id is also null.
                                            if (ac.id != null && cMenu.id == ac.id) {
                                                menu.isCheck = true
                                            }
                                        }
                                    }
                                }
                            }
                            if (menu.isCheck) h++
                            datas.add(menu)
                        }
                    }
                    // For example, with 3 children and 3 checked, h is 3 and the parent is
                    // checked; with 2 of 3, it is not. An empty childMenu gives 0 == 0, so the
                    // parent is checked. A null childMenu compares h with null, so the parent is
                    // unchecked.
                    datas[pMenuPos].isCheck = h == pm.childMenu?.size
                }
            }
            // postValue is needed here because this code runs on an IO thread rather than the main
            // thread.
            menuState.postValue(Success(datas))
        }
    }

    fun batchModifyStaffWageRule(params: BatchModifyStaffWageRuleParams) =
        repository.batchModifyStaffWageRule(params)

    fun addShopStaff(tel: String, code: String) = repository.addShopStaff(tel, code)

    fun sendSmsForAddStaff(shopId: String, tel: String) =
        repository.sendSmsForAddStaff(shopId, tel)
}
