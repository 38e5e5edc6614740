/*
 * Displays the result of a scan-count session. The counted image and points are held by
 * ScannerCountUtil, the count is drawn as a row of digit images, and optional remark text appears
 * underneath. With an empty filePath the activity shows a fresh result and may open a rating
 * dialog or a tip guide. Otherwise it restores its state from the scannerInfo folder near the
 * saved file. Tapping the image adds or removes a point and redraws the image and count. Save and
 * share require VIP; saving writes the composed image plus init.png and init.json, which
 * initExistInfo reads back later.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import app.anim.anim
import app.api.ApiClient
import app.api.UploadApi
import app.prefs.AppSettings
import app.prefs.ScanState
import app.prefs.UserSettings
import app.util.AlbumSaver
import app.util.BitmapUtils
import app.util.EventLogger
import app.util.EventTracker
import app.util.FileStorage
import app.util.ScanUtils
import app.util.ScannerCountUtil
import app.util.ShareUtils
import app.util.TimeFormatter
import app.util.ToastUtils

import com.obmeren.App
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityScannerCountResultBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.ProcessDialog
import com.obmeren.ui.dialog.RateDialog
import com.obmeren.ui.dialog.RemarkDialog
import com.obmeren.ui.dialog.ResetConfirmDialog
import com.obmeren.ui.dialog.ScannerCountTipDialog
import com.obmeren.ui.dialog.ScannerShareDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.HashMap
import java.util.UUID

class ScannerCountResultActivity : com.obmeren.ui.base.MyBaseActivity() {
    private lateinit var binding: ActivityScannerCountResultBinding
    /**
     * Path of a previously saved result image; empty means this is a freshly processed result,
     * which selects the branch in initView.
     */
    private var filePath = ""
    /**
     * Path of the original photo, uploaded together with the rendered result when the user marks
     * the result as unsatisfying.
     */
    private var src = ""
    /**
     * Used only to build the saved result file name, scannerCount@<api>.png.
     */
    private var api = ""
    private var isSample = false
    
    override fun getBindView(): View {
        binding = ActivityScannerCountResultBinding.inflate(layoutInflater)
        return binding.root
    }
    
    override fun initParams() {
        super.initParams()
        // Missing string extras fall back to an empty string, so the emptiness checks elsewhere
        // also cover absent extras.
        filePath = intent?.getStringExtra("filePath") ?: ""
        src = intent?.getStringExtra("src") ?: ""
        api = intent?.getStringExtra("api") ?: ""
        isSample = intent.getBooleanExtra("isSample", false)
    }
    
    override fun initListener() {
        super.initListener()
        // Close goes through MainActivity.show() rather than finish(), matching the back-key
        // handling in onKeyDown.
        binding.ivClose.setOnClickListener { MainActivity.show() }
        binding.ivMore.setOnClickListener { binding.rlMore.visibility = View.VISIBLE }
        binding.rlMore.setOnClickListener { binding.rlMore.visibility = View.GONE }
        // The dissatisfied vote hides the suggestion row, shows the "bad" label and uploads both
        // images; the satisfied vote below only switches the labels.
        binding.ivBad.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("scancount_user_dissatisfied")
                binding.llSuggest.visibility = View.GONE
                binding.tvBad.visibility = View.VISIBLE
                binding.tvGood.visibility = View.GONE
                uploadBadImg()
            }
        }
        binding.ivGood.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("scancount_user_satisfied")
                binding.llSuggest.visibility = View.GONE
                binding.tvBad.visibility = View.GONE
                binding.tvGood.visibility = View.VISIBLE
            }
        }
        // A tap on an existing point removes it; otherwise a point is added while fewer than
        // maxPoints() are set. In every case the bitmap and digit row are redrawn, so the displayed count
        // always follows resultList().
        binding.ivImg.setClickPoint { x, y ->
            if (ScannerCountUtil.canRemovePoint(x,y)) {
                ScannerCountUtil.removePoint(x, y)
            } else {
                if (ScannerCountUtil.resultList().size < ScannerCountUtil.maxPoints()) {
                    ScannerCountUtil.addPoint(x, y)
                }
            }
            binding.ivImg.setImgBitmap(ScannerCountUtil.currentBitmap())
            setCountResult()
        }
        binding.tvReset.setOnClickListener { anim(it) { clickReset() } }
        binding.tvRetake.setOnClickListener { anim(it) { startActivity(Intent(App.context,ScannerCountTypeActivity::class.java)) } }
        binding.tvRemark.setOnClickListener { anim(it) { clickRemark() } }
        binding.tvShare.setOnClickListener { anim(it) { clickShare() } }
        binding.tvSave.setOnClickListener { anim(it) { clickSave() } }
    }
    
    override fun initView() {
        super.initView()
        // Fresh result: for a sample, after 1 s the rating dialog is shown if RateDialog allows
        // it, otherwise the tip with no further delay; a non-sample shows the tip after 1 s. The
        // tip and the rating dialog are therefore never both scheduled.
        if (filePath.isEmpty()){
            //显示评分检测
            if (isSample) {
                ScanUtils.mainHandler.postDelayed({
                    if (RateDialog.canShow()){
                        val rateDialog = RateDialog()
                        rateDialog.show(supportFragmentManager, "")
                    } else {
                        showGuide(0)
                    }
                }, 1000)
            } else {
                showGuide(1000)
            }
            EventLogger.logEvent("scancount_result_show")
            if (isSample){
                EventLogger.logEvent("scancount_sample_result_show")
            }
            binding.rlSuggest.visibility = View.VISIBLE

        } else {
            initExistInfo()
        }
        initSize()
        // The processing flag is consumed once here: it is cleared before the trial count is
        // incremented, so a later initView in this activity does not count the same scan again.
        if (ScanState.isProcessing) {
            ScanState.isProcessing = false
            AppSettings.increaseTrialCount()
        }
        setCountResult()
        binding.tvDate.text = TimeFormatter.formatNowMinute()
        // The bottom strip is shown only when info1 or info2 is non-empty; info3 is stored but
        // never shown here. The strip's visibility also decides whether getShareBitmap appends it.
        if (ScannerCountUtil.info1().isEmpty() && ScannerCountUtil.info2().isEmpty()){
            binding.rlBottomInfo.visibility = View.GONE
        } else {
            binding.rlBottomInfo.visibility = View.VISIBLE
            binding.tvInfo.text = ScannerCountUtil.info1() + ScannerCountUtil.info2()
        }

    }
    
    /**
     * Back is consumed and routes to MainActivity.show(); every other key falls through to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                MainActivity.show()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Does nothing unless the tip setting is enabled; time is the post delay in milliseconds on
     * the main handler.
     */
    private fun showGuide(time: Long) {
        if (AppSettings.isScannerCountResultTip()){
            ScanUtils.mainHandler.postDelayed({
                val dialog = ScannerCountTipDialog()
                dialog.show(supportFragmentManager, "")
            }, time)
        }
    }

    /**
     * Runs only when the original photo exists. It writes the cropped visible image as a JPEG
     * under a random name in the temp dir and uploads it with the original, score 0, biz
     * "dissatisfied". If the JPEG save fails, nothing is uploaded.
     */
    private fun uploadBadImg() {
        if (src.isEmpty()) return
        if (!(File(src).exists())) return
        val resultPath = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpeg").absolutePath
        val showBitmap = getShowBitmap()
        if (BitmapUtils.saveAsJpeg(showBitmap, resultPath)) {
            val file1 = File(src)
            launch {
                val files = HashMap<String,File>()
                files["origin.jpeg"] = file1
                files["result.jpeg"] = File(resultPath)

                val params = HashMap<String,Any>()
                params["score"] = 0
                params["biz"] = "dissatisfied"
                UploadApi.uploadImage(files, params)
            }
        }
    }

    /**
     * Renders the composed share image to a randomly named PNG on the IO dispatcher, closes the
     * progress dialog, then hands the file to AlbumSaver.
     */
    private fun albumNext() {
        launch {
            ProcessDialog.show(this@ScannerCountResultActivity)
            val fileName = "${UUID.randomUUID()}.png"
            val resultPath = File(FileStorage.getTempDir(), fileName).absolutePath
            withContext(Dispatchers.IO) {
                BitmapUtils.saveAsPng(getShareBitmap(), resultPath)
            }
            ProcessDialog.close()
            AlbumSaver.saveToAlbum(resultPath, false) {}
        }
    }

    /**
     * Like albumNext, but the file is named after ScanState.currentPath and handed to ShareUtils
     * with the chosen share type; a failed PNG write shows a toast and nothing is shared.
     */
    private fun shareNext(type:Int) {
        launch {
            ProcessDialog.show(this@ScannerCountResultActivity)
            val fileName = "${ScanState.currentPath}.png"
            val resultPath = File(FileStorage.getTempDir(), fileName).absolutePath
            val success = withContext(Dispatchers.IO) {
                val shareBitmap = getShareBitmap()
                BitmapUtils.saveAsPng(shareBitmap, resultPath)
            }
            ProcessDialog.close()
            if (success){
                ShareUtils.shareFileWithIntent(resultPath, type)
            } else {
                ToastUtils.show("分享失败")
            }
        }
    }

    private fun clickRemark() {
        binding.rlMore.visibility = View.GONE
        EventLogger.logEvent("scancount_user_click_note")
        // The dialog receives the current point count. The callback stores all three texts and
        // refreshes the bottom strip, which changes what later saves and shares include.
        val dialog = RemarkDialog(ScannerCountUtil.resultList().size, object :
            RemarkDialog.Callback {
            override fun call(info1: String, info2: String, info3: String) {
                ScannerCountUtil.setInfo1(info1)
                ScannerCountUtil.setInfo2(info2)
                ScannerCountUtil.setInfo3(info3)
                if (info1.isEmpty() && info2.isEmpty()){
                    binding.rlBottomInfo.visibility = View.GONE
                } else {
                    binding.rlBottomInfo.visibility = View.VISIBLE
                    binding.tvInfo.text = info1 + info2
                }
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    private fun clickReset() {
        binding.rlMore.visibility = View.GONE
        EventLogger.logEvent("scancount_user_click_restart")
        // After the user confirms, ScannerCountUtil is reset, the image view is given the new
        // current bitmap and the digit row is rebuilt.
        val dialog = ResetConfirmDialog(object : ResetConfirmDialog.Callback {
            override fun reset() {
                ScannerCountUtil.reset()
                binding.ivImg.setImgBitmap(ScannerCountUtil.currentBitmap())
                setCountResult()
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    private fun clickShare() {
        EventLogger.logEvent("scancount_user_click_share")
        // Non-VIP users are sent to the VIP page and nothing else happens, not even hiding the more menu.
        if (!UserSettings.isVip()){
            EventTracker.openVipPage(this,"scannCount")
            return
        }
        binding.rlMore.visibility = View.GONE
        val dialog = ScannerShareDialog(object:ScannerShareDialog.Callback{
            override fun call(type: Int) {
                // Type 800 selects saving to the album; every other type is passed unchanged to
                // ShareUtils through shareNext.
                if (type == 800) {
                    albumNext()
                } else {
                    shareNext(type)
                }
            }

        })
        dialog.show(supportFragmentManager,"")
        // Sharing also saves silently: with isTip false there is no progress dialog, toast or
        // navigation, and a failed save leaves its files in place.
        clickSave(false)
    }

    /**
     * Writes three files on IO: the composed image to the result dir, the raw result bitmap as
     * init.png and the serialized state as init.json. Only the two PNG writes count toward
     * success, and the fixed init file names mean each save overwrites the previous pair.
     */
    private fun clickSave(isTip: Boolean = true) {
        EventLogger.logEvent("scancount_user_click_keep")
        if (!UserSettings.isVip()){
            EventTracker.openVipPage(this,"scannCount")
            return
        }
        launch {
            if (isTip) {
                ProcessDialog.show(this@ScannerCountResultActivity, "正在保存")
            }
            val imgFile = File(FileStorage.getResultDir(), "scannerCount@${api}.png")
            val initJson = File(FileStorage.getScannerInfoDir(), "init.json")
            val initImg = File(FileStorage.getScannerInfoDir(), "init.png")
            val success = withContext(Dispatchers.IO) {
                val showBitmap = getShareBitmap()
                val resultSuccess = BitmapUtils.saveAsPng(showBitmap, imgFile.absolutePath)
                val initSucc = BitmapUtils.saveAsPng(ScannerCountUtil.resultBitmap(), initImg.absolutePath)
                // initExistInfo later reads this JSON back from a scannerInfo folder two directory
                // levels above the saved image path, so the two must stay in sync.
                initJson.writeText(ScannerCountUtil.toJson())
                resultSuccess && initSucc
            }
            if (isTip) {
                ProcessDialog.close()
                if (success) {
                    ToastUtils.show("保存成功")
                    val intent = Intent(App.context, AdResultActivity::class.java)
                    intent.putExtra("path", imgFile.absolutePath)
                    intent.putExtra("title", "扫描计数")
                    startActivity(intent)
                } else {
                    ToastUtils.show("保存失败")
                    // On a visible failure both PNGs are deleted so no partial result remains;
                    // init.json is kept.
                    if (imgFile.exists()){
                        imgFile.delete()
                    }
                    if (initImg.exists()){
                        initImg.delete()
                    }
                }


            }
        }
    }

    /**
     * Turns the count into its decimal string and maps each character to a digit drawable; for
     * example, 105 gives _1, _0, _5. Any character other than 0 to 8 falls into the else branch
     * and becomes _9.
     */
    private fun setCountResult() {
        binding.llCount.removeAllViews()
        val size = ScannerCountUtil.resultList().size.toString()
        val imgList = ArrayList<Int>().apply {
            for (i in 0 until size.length) {
                val c = size[i]
                val imgId =  when(c) {
                    '0' -> R.drawable._0
                    '1' -> R.drawable._1
                    '2' -> R.drawable._2
                    '3' -> R.drawable._3
                    '4' -> R.drawable._4
                    '5' -> R.drawable._5
                    '6' -> R.drawable._6
                    '7' -> R.drawable._7
                    '8' -> R.drawable._8
                    else -> R.drawable._9
                }
                add(imgId)
            }
        }
        for (imgId in imgList) {
            val iv = ImageView(this)
            iv.setImageResource(imgId)
            // Every digit is 32 dp tall with a width that wraps its drawable, and the row is
            // rebuilt from scratch on each call.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScanUtils.dpToPxInt(32.0)
            )
            params.gravity = Gravity.CENTER_VERTICAL
            binding.llCount.addView(iv, params)
        }
    }

    /**
     * The image area takes the full screen width and the screen height minus 300 dp; on a
     * 1080×2400 screen at 3× density that is 1080×1500. The view and its container both get this
     * size.
     */
    private fun initSize() {
        binding.ivImg.setImgBitmap(ScannerCountUtil.currentBitmap())
        val width = ScanUtils.getScreenWidth()
        val height = ScanUtils.getScreenHeight() - ScanUtils.dpToPxInt(300.0)
        binding.ivImg.setMeasureSize(width, height)
        val params = binding.rlImgContain.layoutParams
        params.width = width
        params.height = height
        binding.rlImgContain.layoutParams = params
    }

    /**
     * Restores the saved session: the base bitmap first, then offset, ratio, padding, texts,
     * points and date, and finally update(false, false) so ScannerCountUtil rebuilds its current
     * state from them. A missing file or folder makes this throw.
     */
    private fun initExistInfo() {
        val scannerInfoDir = File(File(filePath).parentFile.parentFile, "scannerInfo")
        val initImg = File(scannerInfoDir, "init.png")
        val bitmap = BitmapFactory.decodeFile(initImg.absolutePath)
        ScannerCountUtil.setInitBitmap(bitmap)

        val initJson = File(scannerInfoDir, "init.json")
        val jsonString = initJson.readText()
        val info = ApiClient.fromJson(jsonString, ScannerCountUtil.ScannerCountInfo::class.java)
        ScannerCountUtil.setOffset(info.offset)
        ScannerCountUtil.setRatio(info.ratio)
        ScannerCountUtil.setOtherSize(info.otherSize)
        ScannerCountUtil.setInfo1(info.info1)
        ScannerCountUtil.setInfo2(info.info2)
        ScannerCountUtil.setInfo3(info.info3)
        ScannerCountUtil.setPoints(info.points)
        ScannerCountUtil.setDate(info.date)
        ScannerCountUtil.update(false, false)
    }

    /**
     * Stacks the header, the cropped image and, when visible, the remark strip. Each added view is
     * scaled to the image width while keeping its aspect ratio; for example, a 500×100 header over
     * a 1000-wide image gives scale 2 and becomes 1000×200.
     */
    private fun getShareBitmap(): Bitmap {
        val showBitmap = getShowBitmap()
        val topBitmap = BitmapUtils.captureView(binding.rlTopNum)
        // 将 topBitmap 宽度缩放至与 showBitmap 一致，并保持宽高比
        val scale = showBitmap.width * 1.0f / topBitmap.width
        val scaledTopBitmap = Bitmap.createScaledBitmap(topBitmap, showBitmap.width, (topBitmap.height * scale).toInt(), true)
        val bitmapList = mutableListOf<Bitmap>()
        bitmapList.add(scaledTopBitmap)
        bitmapList.add(showBitmap)
        // 检查 rlBottomInfo 是否可见，如果可见则添加到底部
        if (binding.rlBottomInfo.visibility == View.VISIBLE) {
            val bottomBitmap = BitmapUtils.captureView(binding.rlBottomInfo)
            val bottomScale = showBitmap.width * 1.0f / bottomBitmap.width
            val scaledBottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, showBitmap.width, (bottomBitmap.height * bottomScale).toInt(), true)
            bitmapList.add(scaledBottomBitmap)
        }
        
        return BitmapUtils.concatVertically(bitmapList)
    }

    /**
     * Crops the otherSize padding off both ends of the current bitmap: left and right when
     * horizontal, otherwise top and bottom. For example, a horizontal 1200×800 bitmap with
     * otherSize 100 yields x from 100 with width 1000 and the full height of 800.
     */
    private fun getShowBitmap(): Bitmap {
        val showBitmap = if (ScannerCountUtil.isHorizontal()) {
            Bitmap.createBitmap(
                ScannerCountUtil.currentBitmap(),
                ScannerCountUtil.otherSize().toInt(),
                0,
                ScannerCountUtil.currentBitmap().width - 2 * ScannerCountUtil.otherSize().toInt(),
                ScannerCountUtil.currentBitmap().height
            )
        } else {
            Bitmap.createBitmap(
                ScannerCountUtil.currentBitmap(),
                0,
                ScannerCountUtil.otherSize().toInt(),
                ScannerCountUtil.currentBitmap().width,
                ScannerCountUtil.currentBitmap().height - 2 * ScannerCountUtil.otherSize().toInt()
            )
        }
        return showBitmap
    }
}
