/*
 * Shows a report form that checks the entered text on submit and then closes. Both buttons run
 * their action through anim. The entered text is only tested for being blank and is not passed on
 * anywhere.
 */
package com.obmeren.ui.activity

import android.view.View
import com.obmeren.gr.master.databinding.ActivityReportBinding
import com.obmeren.ui.base.BaseActivity
import app.anim.anim
import app.util.ToastUtils

class ReportActivity : BaseActivity() {
    private lateinit var binding: ActivityReportBinding
    override fun initListener() {
        binding.ivClose.setOnClickListener {
            anim(it){
                finish()
            }
        }
        binding.tvSubmit.setOnClickListener {
            anim(it){
                val  suggest = binding.etSuggest.text.toString()
                // Text made only of whitespace counts as empty. In that case the screen stays open
                // and only a toast is shown.
                if(suggest.trim().isEmpty()){
                    ToastUtils.show("请输入举报内容")
                    return@anim
                }
                ToastUtils.show("提交成功")
                finish()
            }
        }
    }
    override fun layout(): View {
        binding = ActivityReportBinding.inflate(layoutInflater)
        return binding.root
    }
}
