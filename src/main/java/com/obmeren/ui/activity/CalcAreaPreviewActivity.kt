/*
 * Shows a photo scaled to the screen, lets the user draw a closed polygon on CalcCoverView, checks
 * membership and free-use allowance, then sends the computed area to a result screen. initParams
 * reads the image path, a total height in centimeters and a mode flag from the intent. initView
 * decodes the image off the main thread, which also sets unitCm, the centimeters per screen pixel.
 * The cover view's callback keeps haveClose and the hint text in step with the drawing; in the
 * default mode a tap on an edge opens a length dialog whose answer triggers calc. calc runs its
 * gates in order and only then calls next, which parses the JSON the cover view returns.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import app.anim.anim
import app.prefs.FreeUsePrefs
import app.prefs.UseType
import app.prefs.UserSettings
import app.util.BitmapUtils
import app.util.ChannelUtil
import app.util.EventLogger
import app.util.EventTracker
import app.util.ScanUtils
import app.util.ToastUtils
import com.obmeren.App
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityCalcAreaPreviewBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.ClearConfirmDialog
import com.obmeren.ui.dialog.CloseConfirmDialog
import com.obmeren.ui.dialog.InputLineLengthDialog
import com.obmeren.ui.dialog.ProcessDialog
import com.obmeren.ui.dialog.RotateConfirmDialog
import com.obmeren.ui.view.CalcCoverView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.math.sqrt

/**
 * 面积测量：预览页
 */
class CalcAreaPreviewActivity : MyBaseActivity() {

    private lateinit var binding: ActivityCalcAreaPreviewBinding

    // 是否是拍照测面积
    private var fromScanArea = false

    // 是否绘制了闭合的多边形
    private var haveClose = false

    // 图片路径
    private var imgPath = ""

    // 用户选中的边长
    private var lineLength = 0f

    // 用户选中的边的索引
    private var lineIndex = -1

    // 用户选中的边的单位
    private var lineUnit = ""

    // 图片总高度，单位是厘米
    private var totalHeightCM = 0

    // 每个屏幕像素对应的厘米数
    private var unitCm = 1f

    // 尝试次数
    private var retryCount = 0

    /**
     * Inflates the layout and keeps the binding, so all later view access goes through it.
     */
    override fun getBindView(): View {
        this.binding = ActivityCalcAreaPreviewBinding.inflate(layoutInflater)
        return this.binding.root
    }

    override fun initParams() {
        super.initParams()
        // Missing extras fall back to an empty path, zero height and the default mode; a zero
        // height makes unitCm zero, so any length measured in photo mode is zero.
        imgPath = intent?.getStringExtra("imgPath") ?: ""
        totalHeightCM = intent?.getIntExtra("totalHeightCM", 0) ?: 0
        fromScanArea = intent?.getBooleanExtra("fromScanArea", false) ?: false
    }

    override fun initView() {
        super.initView()
        // The progress dialog covers the decode; if decoding yields null the screen closes,
        // otherwise the image is shown and the undo and redo buttons get their first state.
        launch {
            ProcessDialog.show(this@CalcAreaPreviewActivity)
            val bitmap = getBitmap()
            ProcessDialog.close()
            if (bitmap == null) {
                finish()
                return@launch
            }
            binding.ivImg.setImageBitmap(bitmap)
            resetBackAndForward()

            EventLogger.logEvent("area_measure_edit_page_show")

            // 拍照测面积
            if (fromScanArea) {
                // 修改标题
                binding.tvTitle.text = "拍照测面积"
                // 引导文案
                binding.tvTopInfo.text = "请用手指在图片上点击绘制出闭合的多边形"
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            close()
        }
        binding.rlBack.setOnClickListener {
            anim(it) { back() }
        }
        binding.rlForward.setOnClickListener {
            anim(it) { forward() }
        }
        binding.rlDelete.setOnClickListener {
            anim(it) { clear() }
        }
        binding.rlRotate.setOnClickListener {
            anim(it) { rotate() }
        }
        binding.tvCalc.setOnClickListener {
            anim(it) { calc() }
        }

        binding.calcCover.setCallback(object : CalcCoverView.CalcCoverListener {
            // lineLength, lineUnit and lineIndex change together, and only when the dialog calls
            // back; photo mode returns early because its length comes from the points instead.
            override fun onSegmentSelected(index: Int) {
                // 拍照测面积：不需要输入框
                if (fromScanArea) {
                    return
                }

                // 弹出输入实际边长的对话框
                val dialog = InputLineLengthDialog(object : InputLineLengthDialog.Callback {
                    override fun call(length: Float, unit: String) {
                        lineLength = length
                        lineUnit = unit
                        lineIndex = index
                        // 触发计算
                        calc()
                    }
                })
                dialog.show(supportFragmentManager, "")
            }

            // Reopening the polygon clears lineLength, so calc demands a new edge before
            // measuring; lineIndex and lineUnit keep their old values until the next edge choice
            // overwrites them.
            override fun onClosedStateChanged(closed: Boolean) {
                haveClose = closed
                if (closed) {
                    if (!fromScanArea) {
                        binding.tvTopInfo.text = "步骤2: 请点击多边形的任意一边，输入实际边长"
                        // 上报事件
                        EventLogger.logEvent("area_measure_user_draw")
                    }
                } else {
                    if (fromScanArea) {
                        binding.tvTopInfo.text = "请用手指在图片上点击绘制出闭合的多边形"
                    } else {
                        binding.tvTopInfo.text = "步骤1: 请用手指在图片上点击绘制出闭合的多边形"
                    }

                    lineLength = 0f
                }
                resetBackAndForward()
            }
        })
    }

    /**
     * The back key leads to the same confirmation as the close icon instead of finishing at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 获取当前图片bitmap
     */
    private suspend fun getBitmap(): Bitmap? {
        // Both the scale and the decode bounds use the screen height less 190 dp. For example, a
        // 2000 px screen where 190 dp is 570 px leaves 1430 px, and a totalHeightCM of 30 gives
        // unitCm of about 0.021 cm per pixel. unitCm is written here on the IO dispatcher and read
        // later in next, and each call, rotation included, recomputes it.
        return withContext(Dispatchers.IO) {
            val screenWidth = ScanUtils.getScreenWidth()
            val screenHeight = ScanUtils.getScreenHeight() - ScanUtils.dpToPxInt(190.0)
            // 记录每个像素对应的厘米数
            unitCm = 1f * totalHeightCM / screenHeight

            // Decodes imgPath to fit within those bounds; callers stop on a null result.
            BitmapUtils.decodeScaledFile(imgPath, screenWidth, screenHeight)
        }
    }

    /**
     * 重置下一步和上一步按钮颜色及图标
     */
    private fun resetBackAndForward() {
        // 撤销按钮状态
        if (binding.calcCover.hasShape()) {
            // Undo looks active whenever the cover holds any shape, and redo whenever the cover
            // can redo; both use the same blue and grey pair.
            binding.ivBack.setImageResource(R.drawable.back_icon_crop_press)
            binding.tvBack.setTextColor(Color.parseColor("#3E8AFF"))
        } else {
            binding.ivBack.setImageResource(R.drawable.back_icon_crop_default)
            binding.tvBack.setTextColor(Color.parseColor("#717171"))
        }
        // 重做按钮状态
        if (binding.calcCover.canRedo()) {
            binding.ivForward.setImageResource(R.drawable.forward_icon_crop_press)
            binding.tvForward.setTextColor(Color.parseColor("#3E8AFF"))
        } else {
            binding.ivForward.setImageResource(R.drawable.forward_icon_crop_default)
            binding.tvForward.setTextColor(Color.parseColor("#717171"))
        }
    }

    /**
     * 返回
     */
    private fun back() {
        // 上报事件
        EventLogger.logEvent("area_measure_user_click_cancel")
        // 执行操作
        binding.calcCover.undo()
    }

    /**
     * 前进
     */
    private fun forward() {
        // 上报事件
        EventLogger.logEvent("area_measure_user_click_resume")
        // 执行操作
        binding.calcCover.redo()
    }

    /**
     * 清除
     */
    private fun clear() {
        // 上报事件
        EventLogger.logEvent("area_measure_user_click_delete")
        // 执行操作
        ClearConfirmDialog {
            // Reset runs only after the user confirms, while the delete event is logged either
            // way.
            binding.calcCover.reset()
        }.show(supportFragmentManager, "")
    }

    /**
     * 旋转
     */
    private fun rotate() {
        // 如果已经有点或多边形，则需要弹窗提示
        if (binding.calcCover.hasPoints()) {
            // Confirmation is asked only when points exist, because rotating wipes the drawing.
            RotateConfirmDialog {
                rotateNext()
            }.show(supportFragmentManager, "")
        } else {
            rotateNext()
        }
    }

    private fun rotateNext() {
        // Re-decodes the file, clears the drawing, turns the bitmap a quarter to the right and
        // writes it back over imgPath as JPEG; the image view changes only if saving succeeded.
        // The recomputed unitCm depends only on the screen and totalHeightCM, so the turn does not
        // change it.
        launch {
            // 获取 bitmap
            val bitmap = getBitmap()
            if (bitmap == null) {
                return@launch
            }
            // 清除图形
            binding.calcCover.reset()
            // 旋转
            val rotateBitmap = ScanUtils.rotateBitmapRight(bitmap)
            // 保存
            if (BitmapUtils.saveAsJpeg(rotateBitmap, imgPath)) {
                // 更新
                binding.ivImg.setImageBitmap(rotateBitmap)
            }
        }
    }

    /**
     * 关闭当前页面
     */
    private fun close() {
        // finish runs only when the user confirms.
        CloseConfirmDialog {
            finish()
        }.show(supportFragmentManager, "")
    }

    /**
     * 点击开始计算
     */
    private fun calc() {
        // 上报事件
        EventLogger.logEvent("area_measure_user_click_measure")

        // 没有购买VIP
        val isVip = UserSettings.isVip() || ChannelUtil.isFreeChannel()
        // First gate: users who are neither VIP nor on a free channel go to the membership page
        // before any drawing checks.
        if (!isVip) {
            jumpVip()
            return
        }

        // The drawing checks follow in order: some shape exists, the polygon is closed, and in the
        // default mode a positive edge length has been entered.
        if (binding.calcCover.getCurrCount() <= 0) {
            // 弹出提示，需先完成步骤1
            ToastUtils.show("请先用手指划出闭合的多边形")

            return
        }

        if (!haveClose) {
            // 弹出提示，需先连接起始与终了点
            ToastUtils.show("请将第一个点和最后一个点进行连接绘制成一个闭合的多边形")

            return
        }

        // 拍照测面积，不需要选择边长
        if (!fromScanArea) {
            // 还没有选完边长
            if (lineLength <= 0f) {
                // 弹出提示，需先完成步骤2
                ToastUtils.show("请先点击多边形的任意一边")

                return
            }
        }

        // 检查类型 103 和 105 是否还能免费使用
        val canUseFree1 = FreeUsePrefs.canUseType(103)
        // use1 and use2 hold only when free use of that type number remains and UseType's current
        // type equals it.
        val use1 = canUseFree1 && UseType.getType() == 103

        val canUseFree2 = FreeUsePrefs.canUseType(105)
        val use2 = canUseFree2 && UseType.getType() == 105

        // 已经用完了单次免费，则需要判断是否购买了VIP
        if (!UserSettings.isVip() && !use1 && !use2) {
            // A user on a free channel who is not VIP and has no free use left is still sent to
            // membership here, since this check ignores the channel.
            jumpVip()
            return
        }

        // The free use is recorded before next runs, so a later parse failure in next still counts
        // against it.
        if (use1) {
            // 记录免费使用
            FreeUsePrefs.recordTypeUse(103)
        }

        if (use2) {
            FreeUsePrefs.recordTypeUse(105)
        }

        next()
    }

    /**
     * 开始计算
     */
    private fun next() {
        // 拍照测面积
        val resultJson = if (fromScanArea) {
            // 计算实际长度
            val points = binding.calcCover.getCurrPoints()
            // Photo mode takes the reference length from the distance between the first two points
            // rather than a typed value: a 300 px edge times a unitCm of 0.021 gives 6.3 cm,
            // passed with index 1 and unit cm.
            val p0 = points[0]
            val p1 = points[1]
            val diffX = p0.x - p1.x
            val diffY = p0.y - p1.y
            val len = sqrt((diffX * diffX + diffY * diffY).toDouble())
            // 获取实际距离
            lineLength = (len * unitCm).toFloat()
            lineIndex = 1
            lineUnit = "cm" // 拍照测面积的单位是厘米
            // Both branches return a JSON string that is parsed below.
            binding.calcCover.calcAndDraw(lineLength, lineIndex, imgPath, lineUnit, false)
        } else {
            // 执行测面积，并绘制
            binding.calcCover.calcAndDrawLabeled(lineLength, lineIndex, imgPath, lineUnit)
        }

        // Any failure while parsing the result, including a missing path or area key, shows a
        // toast and leaves the user on this screen.
        try {
            val result = JSONObject(resultJson) // 得到结果JSON
            val path = result.getString("path") // 重新绘制后的图片路径
            val area = result.getString("area") // 计算出来的面积文本

            if (fromScanArea) {
                // 跳转到结果页
                val intent = Intent(App.context, ScanAreaResultActivity::class.java)
                intent.putExtra("imgPath", path)
                intent.putExtra("result", area) // 直接返回结果字符串
                startActivity(intent)
            } else {
                // 跳转到结果页
                val intent = Intent(App.context, CalcAreaResultActivity::class.java)
                intent.putExtra("originPath", imgPath)
                intent.putExtra("resultPath", path)
                intent.putExtra("area", area)
                intent.putExtra("unit", lineUnit)
                startActivity(intent)
            }
        } catch (e: Throwable) {
            ToastUtils.show("计算失败")
        }
    }

    /**
     * 提示去购买VIP
     */
    private fun jumpVip() {
        // 跳转到会员页
        EventTracker.openVipPage(this, ScanUtils.getScanTypeTitle())
    }

}
