/*
 * Shows a city picker and returns the chosen city to the caller. The hot-city observer fills
 * vm.hotCityList, and when that request completes it starts the all-city query. That query sorts
 * the cities, stores them in vm.allCityList and renders them through updateList. updateList
 * rebuilds the adapter rows (optional head, common and hot sections, then letter-grouped cities
 * under sticky headers) and records each letter's position for the side letter bar. Picking a city
 * moves it to the front of the commonly-used list in SPUtils, may update Provider.cacheLocation,
 * sets the result and finishes.
 */
package com.valbetor.shanxian.map.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.valbetor.core.custom.sticky.StickyItemDecoration
import com.valbetor.core.network.StateObserver
import com.valbetor.core.provider.Provider
import com.valbetor.shanxian.map.R
import com.valbetor.shanxian.map.adapter.SelectCityAdapter
import com.valbetor.shanxian.map.databinding.ActivityCitySelectBinding
import com.valbetor.shanxian.map.vm.LocationVM
import com.valbetor.shanxian.model.CacheLocationBean
import com.valbetor.shanxian.model.base.BaseModel
import com.valbetor.shanxian.model.location.SCItemBean
import com.valbetor.shanxian.model.location.SCListBean
import com.valbetor.shanxian.model.location.SCStickyBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class SelectCityActivity : Hilt_SelectCityActivity(){

    companion object {
        const val REQUEST_CODE = 2748
        const val RESULT_CODE = 3807

        /**
         * [updateCache] 自动更新定位
         * */
        fun start(context: Activity, updateCache: Boolean = true) {
            val intent = Intent(context, SelectCityActivity::class.java)
            intent.putExtra("updateCache", updateCache)
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Builds the same intent without launching it, for callers that start the activity
         * themselves.
         */
        fun requestParams(context: Activity, updateCache: Boolean = true): Intent {
            val intent = Intent(context, SelectCityActivity::class.java)
            intent.putExtra("updateCache", updateCache)
            return intent
        }
    }

    private val vm: LocationVM by viewModels<LocationVM>()

    /**
     * Inflation and setContentView both happen on the first access to binding, so that first
     * access is what attaches the layout.
     */
    private val binding by lazy {
        ActivityCitySelectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /** key是首字母，value是首字母所在的position ，用于侧边字母栏快速跳转*/
    private val stickyPositionMap = HashMap<String, Int>()

    /**
     * Top-level row clicks and clicks inside the nested common and hot city lists both end in
     * onCityChecked.
     */
    private val mAdapter: SelectCityAdapter by lazy {
        SelectCityAdapter(binding.acsRv).apply {
            setOnItemClickListener { p, v, pos ->
                onItemClick(p, v, pos)
            }
            setOnChildRvItemClick(::onChildRvItemClick)
        }
    }

    override fun onInitView() {
        binding.run {
            acsRv.run {
                addItemDecoration(StickyItemDecoration())
                adapter = mAdapter
            }
            acsSlide.setOnTouchLetterChangeListener {
                // Letters missing from the map are ignored, for example a letter no city starts
                // with or one removed by a search; offset 0 puts that sticky header at the top.
                if (null != stickyPositionMap[it]){
                    (binding.acsRv.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(stickyPositionMap[it]!!, 0)
                }
            }
            acsSearch.run {
                addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A city matches if its name contains the query, or if its lowercased
                        // pinyin starts with the query as typed. The head, common and hot sections
                        // are shown only when the query is empty. The filtered list keeps the
                        // letter order of allCityList.
                        if (s == null) return
                        updateList(vm.allCityList.filter {
                            it.name.contains(s.toString())
                                    || it.pinyin.lowercase(Locale.getDefault()).startsWith(s.toString())
                        }, s.isEmpty(), SCItemBean(name = vm.cacheLocation.city, id = vm.cacheLocation.cityCode))
                    }
                })
            }
        }
    }

    override fun onInitData() {
        vm.hotCity.observe(this, object : StateObserver<ArrayList<SCItemBean>>(){
            override fun onDataChanged(data: ArrayList<SCItemBean>?) {
                super.onDataChanged(data)
                vm.hotCityList.clear()
                // Null data returns right after the clear, which leaves hotCityList empty.
                vm.hotCityList.addAll(data ?: return)
            }

            override fun onComplete(res: BaseModel<ArrayList<SCItemBean>>) {
                super.onComplete(res)
                // The all-city request starts only when the hot-city request completes, so
                // hotCityList is already filled when the first full list is rendered.
                queryAllCity()
            }
        })
    }

    private fun queryAllCity(){
        vm.queryAllCity().observe(this, object : StateObserver<ArrayList<SCItemBean>>(){
            override fun onDataChanged(data: ArrayList<SCItemBean>?) {
                super.onDataChanged(data)
                data?.apply {
                        // Cities are sorted by the first pinyin character only, which keeps each
                        // letter contiguous. updateList relies on this: otherwise one letter would
                        // get several sticky headers and the map would keep only the last one.
                        sortWith { a, b -> a.pinyin.substring(0, 1).compareTo(b.pinyin.substring(0, 1)) }
                        vm.allCityList.clear()
                        vm.allCityList.addAll(this)
                    }?.let {
                        updateList(it, true, SCItemBean(name = vm.cacheLocation.city, id = vm.cacheLocation.cityCode))
                    }
            }
        })
    }

    override fun setClick(vararg views: View?) {
        // The passed views are ignored, and only the clear button is registered.
        super.setClick(binding.acsClear)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.acs_clear -> {
                binding.acsSearch.setText("")
            }
        }
    }

    private fun onItemClick(parent: View, child: View, position: Int){
        val item = mAdapter.data[position]
        // Only SCItemBean rows select a city: the head (current location) row and plain city rows.
        // Sticky and list rows are skipped.
        if (item !is SCItemBean)return
        onCityChecked(item)
    }

    fun onChildRvItemClick(parent: Int, child: Int){
        // parent is the adapter position of an SCListBean row, and child is an index into its
        // cities.
        val item = mAdapter.data[parent]
        if (item !is SCListBean)return
        val city = item.cities[child]
        onCityChecked(city)
    }

    private fun onCityChecked(city: SCItemBean){
        val cache = SPUtils.getInstance().getString("USER_COMMONLY_ADDRESS")
        // Any exception while parsing the stored JSON array falls back to an empty list.
        val cLocList: ArrayList<SCItemBean> = try {
            GsonUtils.fromJson(cache, object : TypeToken<java.util.ArrayList<SCItemBean>>() {}.type)
        }catch (e: Exception){
            arrayListOf()
        }
        cLocList.run {
            // The list is walked backwards so removeAt does not shift entries not yet checked. It
            // removes earlier copies of the picked id and entries with no id, then puts the pick
            // first. For example, [A, B, C] with B picked becomes [B, A, C]. The list has no size
            // limit.
            for (index in indices.reversed()) {
                if (TextUtils.equals(this[index].id, city.id) || this[index].id.isNullOrEmpty()) {
                    removeAt(index)
                }
            }
            add(0, city)
        }
        SPUtils.getInstance().put("USER_COMMONLY_ADDRESS", try {
            GsonUtils.toJson(cLocList)
        } catch (e: Exception) {
            "{}"
        })
        // Only the city name and code change; the previously cached lat and lng are kept.
        if (intent.getBooleanExtra("updateCache", true)) {
            val cacheLocation = Provider.cacheLocation
            Provider.cacheLocation(CacheLocationBean(city.name, city.id,
                cacheLocation.lat, cacheLocation.lng))
        }
        // The result code is RESULT_CODE (3807), not RESULT_OK, and the picked city travels under
        // the "city" extra.
        setResult(RESULT_CODE, Intent().apply { putExtra("city", city) })
        finish()
    }

    /**
     * Rows and letter positions are cleared together so the map always matches the current rows.
     * For example, with showHead and cities Beijing, Baoding, Tianjin, the rows are: 0 head, 1
     * common, 2 hot, 3 B, 4 Beijing, 5 Baoding, 6 T, 7 Tianjin. The map then holds B→3 and T→6.
     */
    private fun updateList(list: List<SCItemBean>, showHead: Boolean, headBean: SCItemBean){
        var lastLetter = ""
        mAdapter.data.clear()
        stickyPositionMap.clear()
        if (showHead){
            // itemType is set on the passed objects themselves, so the cached head bean and the
            // city beans shared with vm.allCityList are changed in place.
            mAdapter.data.add(headBean.apply { itemType = SelectCityAdapter.SCA_HEAD })
            mAdapter.data.add(SCListBean(vm.commonlyCity, getString(R.string.city_common)).apply { itemType = SelectCityAdapter.SCA_COMMON })
            mAdapter.data.add(SCListBean(vm.hotCityList, getString(R.string.city_hot)).apply { itemType = SelectCityAdapter.SCA_HOT })
        }
        list.forEach {
            val firstLetter = it.pinyin.substring(0, 1).uppercase(Locale.getDefault())
            // 东城区=》取“D”, 天津=》取“T ”,
            if (firstLetter != lastLetter) {
                lastLetter = firstLetter
                // 创建新的实体类SCStickyBean用于分割sticky,
                mAdapter.data.add(SCStickyBean(firstLetter).apply { itemType = StickyItemDecoration.STICKY_VIEW_TYPE })
                stickyPositionMap[firstLetter] = mAdapter.data.lastIndex
            }
            mAdapter.data.add(it.apply { itemType = SelectCityAdapter.SCA_ITEM })
        }
        // The whole list is refreshed, because every row may have moved.
        mAdapter.notifyDataSetChanged()
    }
}
