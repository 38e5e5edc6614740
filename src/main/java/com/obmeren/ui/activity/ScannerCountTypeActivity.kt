/*
 * Shows stored scan count data as one swipeable tab per category. initView reads the stored JSON,
 * asks RepairTaskRunner to refresh it once if it is empty, and closes the screen if the data is
 * still empty or cannot be parsed. Category titles are collected first; initTab then builds one
 * fragment per category, a pager with a slower scroller, and a tab strip that reads those titles.
 * Pages and tabs line up only because both come from the same categories list in the same order.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.anim.anim
import app.api.ApiClient
import app.api.RepairTaskRunner
import app.prefs.ScanCountManager
import app.ui.progress.FixedDurationScroller
import app.ui.progress.TabItemView
import app.util.EventLogger
import app.util.ScanUtils
import com.obmeren.App
import com.obmeren.bean.ScanCountTypeResponse
import com.obmeren.gr.master.databinding.ActivityScannerCountTypeBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.fragment.type.ScannerCountTypeFragment
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScannerCountTypeActivity : MyBaseActivity() {
    /**
     * Tab labels in category order, filled in initView just before initTab; the navigator takes
     * both its tab count and its labels from this list.
     */
    private val titles = ArrayList<String>()
    /**
     * Assigned in getBindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityScannerCountTypeBinding

    private fun initTab(entity: ScanCountTypeResponse) {

        val list = ArrayList<ScannerCountTypeFragment>()

        // Each fragment gets its index and the whole response; with no categories the pager has no
        // pages.
        for (i in entity.categories.indices) {
            list.add(ScannerCountTypeFragment(i,entity))
        }

        // Replace the pager's scroller to slow down page switching
        try {
            // Reflection on the pager's private scroller field; if the lookup or the assignment
            // throws, the error is ignored and the default scroller stays.
            val mField = ViewPager::class.java.getDeclaredField("mScroller")
            mField.isAccessible = true
            val mScroller = FixedDurationScroller(App.context)
            // Page switches take 1000 ms.
            mScroller.setDuration(1000)
            mField[binding.viewPager] = mScroller
        } catch (e: Throwable) {
        }
        // Pager position n shows the fragment for categories[n].
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return list.size
            }
            override fun getItem(position: Int): Fragment {
                return list[position]
            }
        }

        val commonNavigator = CommonNavigator(App.context)
        // Adjust mode spreads the tabs across the strip's full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val tabItemView = TabItemView(context)
                tabItemView.setTitle(titles[index])
                // Tapping tab n selects page n, which works because titles and list have the same
                // size and order.
                tabItemView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return tabItemView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#3E8AFF"))
                indicator.lineWidth = ScanUtils.dpToPxInt(20.0).toFloat()
                return indicator
            }

        })
        binding.magicIndicator.navigator = commonNavigator
        // Keeps the tab strip in step with swipes on the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

    }

    override fun getBindView(): View {
        binding = ActivityScannerCountTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvModelApply.setOnClickListener {
            anim(it){
                startActivity(Intent(App.context,ScannerModelApplyActivity::class.java))
            }
        }
    }

    override fun initView() {
        super.initView()

        launch {

            // One refresh is tried only when nothing is stored; the data is then read again.
            if (ScanCountManager.getScanCountData().length == 0) {
                RepairTaskRunner.refresh("count")
            }

            val data = ScanCountManager.getScanCountData()
            if (data.length == 0) {
                finish()
                return@launch
            }

            // A parse failure, or any exception while building the tabs, closes the screen.
            try {
                val entity = ApiClient.parseJson(data, ScanCountTypeResponse::class.java)
                for (category in entity.categories) {
                    titles.add(category.title)
                }
                initTab(entity)
            } catch (e: Throwable) {
                finish()
            }
        }


        // Runs right after launch returns, so it is logged even if loading later fails and closes
        // the screen.
        EventLogger.logEvent("scancount_type_page_show")

    }
}
