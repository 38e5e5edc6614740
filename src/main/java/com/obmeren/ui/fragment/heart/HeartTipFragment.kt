/*
 * Shows one of three tip steps from a shared layout, picked by the index given at construction;
 * the no-argument constructor shows the first step.
 */
package com.obmeren.ui.fragment.heart

import android.view.View
import com.obmeren.gr.master.databinding.FragmentHeartTipBinding
import com.obmeren.ui.base.BaseFragment

class HeartTipFragment(private val index: Int) : BaseFragment() {

    constructor() : this(0)

    private lateinit var binding: FragmentHeartTipBinding

    override fun layout(): View {
        binding = FragmentHeartTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Each step is visible only when the index matches it, so 0, 1 or 2 shows exactly one step
        // and any other index hides all three.
        binding.llStep1.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.scrollStep2.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.scrollStep3.visibility = if (index == 2) View.VISIBLE else View.GONE
    }

}
