/*
 * Shows a finished map area measurement: a picture loaded from a file path, plus the measured area
 * drawn as digit images in a chosen unit. initParams reads the intent extras that drive initView.
 * The fromResult flag splits the screen into a view-only mode for an already saved picture and a
 * fresh-result mode with unit switching and saving. Tapping a unit sets mode and calls showResult,
 * which resets the tip flag and passes the string from getShowValue to setCountResult. Save and
 * share capture llContain to a JPEG named after the title, and both stop at a VIP dialog for
 * non-VIP users.
 */
package com.obmeren.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.anim.anim
import app.prefs.UserSettings
import app.util.BitmapUtils
import app.util.EventLogger
import app.util.EventTracker
import app.util.FileStorage
import com.obmeren.util.NumberUtil
import app.util.ScanLog
import app.util.ScanUtils
import app.util.ShareUtils
import app.util.TimeFormatter
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityMapResultBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.RenameDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class MapResultActivity : MyBaseActivity() {
    /**
     * Unit codes kept in mode, ordered from the smallest to the largest unit; getShowValue relies
     * on that order when it steps mode upward.
     */
    private val MODE_1 = 1
    private val MODE_2 = 2
    private val MODE_3 = 3
    private val MODE_4 = 4

    private val MODE_5 = 5
    /**
     * Image file to show; in view-only mode its base name also becomes the title.
     */
    private var path = ""
    /**
     * Measured area in square metres, since MODE_1 shows it unscaled; it is 0 when the extra is
     * absent.
     */
    private var area = 0f
    /**
     * Limits the automatic unit-change toast to at most one per showResult call.
     */
    private var isShowTip = false

    //1=平方米，2=公亩，3=公顷，4=平方公里，5=平方英里
    private var mode = MODE_1

    /**
     * True when opened to view a saved result; it hides editing and saving and changes where close
     * and retest lead.
     */
    private var fromResult = false

    private lateinit var binding: ActivityMapResultBinding

    override fun getBindView(): View {
        binding = ActivityMapResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            it.anim {
                closePage()
            }
        }
        binding.llName.setOnClickListener {
            it.anim {
                // Renaming is disabled in view-only mode.
                if (fromResult) {
                    return@anim
                }
                rename()
            }
        }
        binding.rlUnit.setOnClickListener {
            it.anim {
                EventLogger.logEvent("map_measure_change_unit")
                binding.rlUnitContain.visibility = View.VISIBLE
            }
        }
        binding.rlUnitContain.setOnClickListener {
            // Tapping the overlay backdrop hides the unit picker again.
            binding.rlUnitContain.visibility = View.GONE
        }
        binding.tvMode1.setOnClickListener {
            it.anim {
                mode = MODE_1
                showResult(true)
            }
        }
        binding.tvMode2.setOnClickListener {
            it.anim {
                mode = MODE_2
                showResult(true)
            }
        }
        binding.tvMode3.setOnClickListener {
            it.anim {
                mode = MODE_3
                showResult(true)
            }
        }
        binding.tvMode4.setOnClickListener {
            it.anim {
                mode = MODE_4
                showResult(true)
            }
        }
        binding.tvMode5.setOnClickListener {
            it.anim {
                mode = MODE_5
                showResult(true)
            }
        }
        binding.rlRetest.setOnClickListener {
            it.anim {
                retest()
            }
        }
        binding.rlShare.setOnClickListener {
            it.anim {
                share()
            }
        }
        binding.rlSave.setOnClickListener {
            it.anim {
                save()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed by returning true, so the default back handling never finishes the
        // page; closePage decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true;
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun closePage() {
        // The saved-result view just closes itself, while a fresh result opens the main screen
        // through MainActivity.show().
        if (fromResult) {
            finish()
        } else {
            MainActivity.show()
        }
    }

    override fun initParams() {
        super.initParams()
        // Missing extras fall back to an empty path, zero area and false.
        path = intent?.getStringExtra("path") ?: ""
        area = intent?.getFloatExtra("area", 0f) ?: 0f
        fromResult = intent?.getBooleanExtra("fromResult", false) ?: false
    }

    override fun initView() {
        super.initView()
        EventLogger.logEvent("map_measure_result_show")
        Glide.with(this)
            .load(File(path))
            .into(binding.ivImg)
        // View-only mode hides the edit icon, the number row and the save area, so llCount is
        // never filled here.
        if (fromResult) {
            binding.ivEditName.visibility = View.GONE
            binding.rlTopNum.visibility = View.GONE
            binding.rlSaveContain.visibility = View.GONE
            binding.tvTitle.text = File(path).nameWithoutExtension
        } else {
            if (area > 1000000) {
                mode = MODE_4
            }
            showResult()
            binding.tvTitle.text = "地图测量 " + TimeFormatter.formatNowMinute()
        }

    }

    //    1=平方米，2=公亩，3=公顷，4=平方公里，5=平方英里
    private fun getShowValue(isTip: Boolean = false): String {
        // Also writes the unit label as a side effect, so the label always matches the mode the
        // final value was computed in.
        var value = ""
        if (mode == MODE_1) {
            binding.tvUnit.text = "平方米"
            value = unit(area)
        } else if (mode == MODE_2) {
            binding.tvUnit.text = "公亩"
            value = unit(area / 100)
        } else if (mode == MODE_3) {
            binding.tvUnit.text = "公顷"
            value = unit(area / 10000)
        } else if (mode == MODE_4) {
            binding.tvUnit.text = "平方公里"
            value = unit(area / 1000000)
        } else {
            binding.tvUnit.text = "平方英里"
            value = unit(area / 2589988)
        }
        ScanLog.info("value.length=" + value.length + " mode=" + mode)
        // If the text is longer than 8 characters and a larger unit exists, mode steps up once and
        // the value is recomputed. A 9-character square-metre string, for example, moves to ares
        // (area/100), and this repeats until the text fits or mode reaches MODE_5, which bounds
        // the recursion. The recursive call passes no isTip, so only the first pass can show the
        // toast, and mode stays at the larger unit afterwards.
        if (value.length > 8 && mode < MODE_5) {
            if (isTip && !isShowTip) {
                isShowTip = true
                ToastUtils.show("转算结果太大导致显示不全，已自动更换单位")
            }
            mode++
            return getShowValue()
        } else if (value.contains(".") && mode >= MODE_4 && value[0] != '0') {
            // For square kilometres and square miles, a value not starting with '0' loses its
            // fraction, so "12.34" shows as "12" while "0.56" is kept whole.
            value = value.substring(0, value.indexOf("."))
        }

        return value
    }

    private fun rename() {
        // The dialog starts from the current title and writes the new name back to it; save and
        // share later use that title as the file name.
        val name = binding.tvTitle.text.toString()
        RenameDialog(name) {
            binding.tvTitle.text = it
        }.show(supportFragmentManager, "")
    }

    private fun retest() {
        // From a saved result this opens a new MapActivity measurement; otherwise it returns
        // RESULT_OK with needRefresh to the caller. Both paths close this page.
        if (fromResult) {
            startActivity(Intent(this, MapActivity::class.java))
            finish()
        } else {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("needRefresh", true)
            })
            finish()
        }
    }

    private fun save() {
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "")
            return
        }
        EventLogger.logEvent("map_measure_click_save")
        // Only llContain is captured, and it is written to the map directory as the title plus
        // ".jpeg".
        val bitmap = BitmapUtils.captureView(binding.llContain)
        val dir = FileStorage.getMapDir()
        val fileName = binding.tvTitle.text.toString() + ".jpeg"
        val file = File(dir, fileName)
        if (BitmapUtils.saveAsJpeg(bitmap, file.absolutePath)) {
            ToastUtils.show("保存成功")
            // After a successful save, the main screen opens through MainActivity.show(1).
            MainActivity.show(1)
        } else {
            ToastUtils.show("保存失败")
        }
    }

    private fun setCountResult(value: String) {
        // Clearing first keeps repeated unit changes from appending new digits after the old ones.
        binding.llCount.removeAllViews()
        val list = ArrayList<Int>()
        for (element in value) {
            when (element) {
                '0' -> list.add(R.drawable._0)
                '1' -> list.add(R.drawable._1)
                '2' -> list.add(R.drawable._2)
                '3' -> list.add(R.drawable._3)
                '4' -> list.add(R.drawable._4)
                '5' -> list.add(R.drawable._5)
                '6' -> list.add(R.drawable._6)
                '7' -> list.add(R.drawable._7)
                '8' -> list.add(R.drawable._8)
                '9' -> list.add(R.drawable._9)
                else -> {
                    // Any character that is not a digit, such as the decimal point, becomes the
                    // point icon.
                    list.add(R.drawable._point_icon)
                }
            }
        }
        for (i in list) {
            val iv = ImageView(this)
            iv.setImageResource(i)
            // Each glyph keeps its own width but gets a fixed 32 dp height, so the row lines up.
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ScanUtils.dpToPxInt(32.0)
                )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            binding.llCount.addView(iv, layoutParams)
        }
    }

    private fun share() {
        if (!UserSettings.isVip()) {
            EventTracker.openVipPage(this, "")
            return
        }
        launch {
            EventLogger.logEvent("map_measure_click_share")
            // The top image is captured before the share timestamp is written into the bottom
            // strip.
            val topBitmap = BitmapUtils.captureView(binding.llContain)
            binding.tvShareTime.text = TimeFormatter.formatNowMinute()
            // The short pause lets the view redraw with the new time before the bottom strip is
            // captured.
            delay(100)
            val bottomBitmap = BitmapUtils.captureView(binding.rlShareBottom)
            val list = ArrayList<Bitmap>()
            list.add(topBitmap)
            list.add(bottomBitmap)
            // The two captures are stacked top over bottom, saved as the title plus ".jpeg" in the
            // temp directory, and handed by path to ShareUtils.shareImage.
            val finalBitmap = BitmapUtils.concatVertically(list)
            val dir = FileStorage.getTempDir()
            val fileName = binding.tvTitle.text.toString() + ".jpeg"
            val file = File(dir, fileName)
            if (BitmapUtils.saveAsJpeg(finalBitmap, file.absolutePath)) {
                ShareUtils.shareImage(file.absolutePath)
            } else {
                ToastUtils.show("分享失败")
            }
        }

    }

    private fun showResult(isTip: Boolean = false) {
        // Resetting here lets each new unit choice show the toast once again.
        isShowTip = false
        // Closes the unit picker overlay once a choice is made.
        binding.rlUnitContain.visibility = View.GONE
        setCountResult(getShowValue(isTip))
    }

    private fun unit(value: Float): String {
        // Every unit value passes through NumberUtil, so the 8-character limit in
        // getShowValue applies to its output.
        return NumberUtil.get2(value)
    }

}
