/*
 * Shows a three-page tip walkthrough in a ViewPager2, with three indicator dots and a button that
 * either advances or closes. initView fills the pager with three HeartTipFragment pages indexed 0
 * to 2 and logs a guide event. initListener ties page changes to the dots and button label, and
 * ties the button to paging. All of these use the binding that getBindView creates, so getBindView
 * must run first.
 */
package com.obmeren.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.anim.anim
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityHeartRateTipBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.fragment.heart.HeartTipFragment
import app.util.EventLogger

class HeartRateTipActivity:MyBaseActivity() {

    private lateinit var binding:ActivityHeartRateTipBinding

    override fun getBindView(): View {
        binding = ActivityHeartRateTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        // Each selection repaints all three dots, so exactly one is highlighted, and the button
        // shows its closing label only on page 2.
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.point1.setBackgroundResource(if(position==0){ R.drawable.heart_point_select }else{ R.drawable.heart_point_default })
                binding.point2.setBackgroundResource(if(position==1){ R.drawable.heart_point_select }else{ R.drawable.heart_point_default })
                binding.point3.setBackgroundResource(if(position==2){ R.drawable.heart_point_select }else{ R.drawable.heart_point_default })
                binding.tvNext.text = if(position==2){ "知道了" }else{ "下一步" }
            }
        })
        binding.ivClose.setOnClickListener {
            anim(it) {
                finish()
            }
        }
        binding.tvNext.setOnClickListener {
            anim(it) {
                // Index 2 is the last of the three pages built in initView, so the button closes
                // the activity there; from page 1 it moves to page 2. The page count is hard-coded
                // here and in the dot logic.
                if (binding.viewPager.currentItem == 2){
                    finish()
                }else{
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // The list here sets the page count, and createFragment builds a new page for each
        // position.
        val list = ArrayList<HeartTipFragment>()
        list.add(HeartTipFragment(0))
        list.add(HeartTipFragment(1))
        list.add(HeartTipFragment(2))
        binding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return list.size
            }

            override fun createFragment(position: Int): Fragment {
                return HeartTipFragment(position)
            }

        }
        EventLogger.logEvent("impulse_user_click_guide")
    }
}
