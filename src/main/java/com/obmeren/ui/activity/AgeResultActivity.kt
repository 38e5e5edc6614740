/*
 * Shows the age-check picture that AgeLoadingActivity drew (extra "path"), in the wide or the tall
 * frame by its shape. A user without VIP sees it blurred under an unlock button that opens the VIP
 * page; save copies it into the age folder of the file list, share hands it to the system. A
 * picture opened from that folder is shown without the save button.
 */
package com.obmeren.ui.activity

import android.graphics.BitmapFactory
import android.view.View
import app.anim.anim
import app.prefs.UserSettings
import app.util.BitmapUtils
import app.util.EventTracker
import app.util.FileStorage
import app.util.ShareUtils
import app.util.TimeFormatter
import app.util.ToastUtils
import com.obmeren.gr.master.databinding.ActivityAgeResultBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File

class AgeResultActivity : MyBaseActivity() {

    private lateinit var binding: ActivityAgeResultBinding

    private var path = ""

    override fun getBindView(): View {
        binding = ActivityAgeResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        path = intent.getStringExtra("path") ?: ""
    }

    override fun initView() {
        super.initView()
        if (path.startsWith(FileStorage.getScanAgeDir().absolutePath)) {
            binding.tvSave.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every return, so the picture clears once the user has bought VIP.
        showImage(UserSettings.isVip())
    }

    private fun showImage(vip: Boolean) {
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val wide = bitmap.width > bitmap.height
        val imageView = if (wide) binding.ivImgH else binding.ivImgV
        binding.ivImgH.visibility = if (wide) View.VISIBLE else View.GONE
        binding.ivImgV.visibility = if (wide) View.GONE else View.VISIBLE
        imageView.setImageBitmap(if (vip) bitmap else BitmapUtils.blurBitmap(bitmap))
        binding.rlBlur.visibility = if (vip) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.ivBlurClose.setOnClickListener { it.anim { finish() } }
        binding.ivUnlock.setOnClickListener { it.anim { EventTracker.openVipPage(this, "测年龄") } }
        binding.tvSave.setOnClickListener { it.anim { save() } }
        binding.tvShare.setOnClickListener {
            it.anim {
                if (UserSettings.isVip()) ShareUtils.shareImage(path) else EventTracker.openVipPage(this, "测年龄")
            }
        }
    }

    private fun save() {
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "测年龄")
            return
        }
        val file = File(FileStorage.getScanAgeDir(), "测年龄 " + TimeFormatter.formatNowMinute() + ".jpeg")
        File(path).copyTo(file, true)
        ToastUtils.show("保存成功")
        MainActivity.show(1)
    }
}
