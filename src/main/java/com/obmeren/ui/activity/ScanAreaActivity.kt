/*
 * Runs a camera screen that estimates a height from phone tilt and hands it, with a cropped photo,
 * to CalcAreaPreviewActivity. The orientation sensor updates sensorY on every event, and
 * snapshotSensorData turns it into a ground distance or a height depending on currStep. Each
 * shutter tap advances stepTip: step 1 takes the photo and saves it on a background thread, and
 * later steps record angle1, angle2 and angle3 from sensorY. The floor tab finishes after three
 * steps and the other tab after four. Both paths end in jumpResult, which retries every 300 ms
 * until the photo file exists.
 */
package com.obmeren.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewTreeObserver
import com.obmeren.camera.CameraView
import com.obmeren.camera.Utils
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityScanAreaBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.InputHeightDialog
import com.obmeren.ui.dialog.ScanHeightGuideDialog
import app.anim.anim
import app.prefs.AppSettings
import app.prefs.ScanState
import app.prefs.UseType
import app.util2.ThreadUtil
import app.util.BitmapUtils
import app.util.EventLogger
import app.util.FileStorage
import app.util.ScanUtils
import app.util.TimeFormatter
import java.io.File
import java.util.UUID

class ScanAreaActivity : MyBaseActivity(), SensorEventListener {

    private lateinit var binding: ActivityScanAreaBinding

    private lateinit var sensorManager: SensorManager
    /**
     * Set on the background thread in onPictureTaken and read on the main thread by jumpResult,
     * which waits until the file exists on disk.
     */
    private var picFile: File? = null

    private var TYPE_FLOOR = 1
    private var TYPE_NOT_FLOOR = 2

    /**
     * Holds TYPE_FLOOR or TYPE_NOT_FLOOR and decides whether the flow has three or four steps.
     */
    private var currTab = 1
    /**
     * Current step shown to the user, from 1 up. clickTab resets it to 1 and clickPre never lowers
     * it below 1.
     */
    private var stepTip = 1

    private var NONE = -1
    private var GET_DISTANCE = 0
    private var GET_HEIGHT = 1

    private var angle1: Double = 0.0
    private var angle2: Double = 0.0
    private var angle3: Double = 0.0
    private var sensorY: Double = 0.0
    /**
     * Placeholder until initPhoneHeight replaces it with the saved height minus 12.
     */
    private var phoneHeight: Int = 180
    private var distance: Double = 0.0

    private var showPercent = 1f

    /**
     * Selects what snapshotSensorData computes on the next sensor event: GET_DISTANCE keeps
     * refreshing distance, GET_HEIGHT computes angleHeight once, and NONE does nothing.
     */
    private var currStep = NONE

    private var angleHeight: Double = 0.0

    /**
     * Waits for the first layout pass with a non-zero size, because the camera view's height is 0
     * before layout. If the screen is 1080 px wide and 160 dp converts to 480 px, then width is
     * 600, and a view height of 1800 gives showPercent of about 0.33.
     */
    private fun calcPicPercent() {
        binding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val w: Int = binding.cameraView.width
                val h: Int = binding.cameraView.height
                if (w > 0 && h > 0) {
                    // Removing the listener makes the ratio compute only once, not on every later
                    // layout.
                    binding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val width = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(160.0)
                    showPercent = width / (h * 1f)
                }
            }
        })
    }

    override fun getBindView(): View {
        binding = ActivityScanAreaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            anim(it) {
                finish()
            }
        }

        binding.ivQuestion.setOnClickListener {
            anim(it) {
                ScanHeightGuideDialog(currTab == TYPE_FLOOR).show(supportFragmentManager, "")
            }
        }
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
                super.onPictureTaken(cameraView, data)

                ThreadUtil.execute {
                    // 1. Decode the picture bytes, scaled and rotated if needed
                    var bitmap = BitmapUtils.decodeByteArrayScaled(data, AppSettings.getPicWidthSize(), true)

                    // Rotation is checked on the raw bytes, so it runs before the null check on
                    // the decoded bitmap.
                    val orientationChanged = ScanUtils.needsOrientationFix(data)
                    if (orientationChanged) bitmap = ScanUtils.rotateBitmapRight(bitmap)
                    if (bitmap == null) return@execute

                    // 2. Crop to the visible part (showPercent) and save
                    val file = File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
                    // The row count passed in is showPercent times the bitmap height, so the saved
                    // image keeps the same share of height as the on-screen ratio.
                    bitmap = BitmapUtils.cropTop(bitmap, (showPercent * bitmap.height).toInt())
                    BitmapUtils.saveAsJpeg(bitmap, file.absolutePath)
                    picFile = file
                }
            }
        })
        binding.tvFloor.setOnClickListener {
            anim(it) {
                clickTab(0)
            }
        }
        binding.tvNotFloor.setOnClickListener {
            anim(it) {
                clickTab(1)
            }
        }
        binding.llPre.setOnClickListener {
            anim(it) {
                clickPre()
            }
        }
        binding.ivTakePic.setOnClickListener {
            anim(it) {
                clickTakePic()
            }
        }
        binding.llInputHeight.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("user_click_height")
                showHeightDialog()
            }
        }
    }

    private fun showHeightDialog() {
        InputHeightDialog(object : InputHeightDialog.Callback {
            // After a new height is saved, phoneHeight is refreshed and the current tab is
            // re-selected, which restarts the steps at 1.
            override fun call() {
                initPhoneHeight()
                clickTab(if (currTab == TYPE_FLOOR) 0 else 1)
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Step 2 freezes distance by leaving GET_DISTANCE and stores angle1. Step 3 stores angle2 and
     * arms GET_HEIGHT, so the next sensor event computes angleHeight.
     */
    private fun clickTakePic() {
        if (stepTip == 1) {
            EventLogger.logEvent("cam_area_measure_confirm_all")
            picFile = null
            binding.cameraView.takePicture()
        } else if (stepTip == 2) {
            EventLogger.logEvent(if (currTab == TYPE_FLOOR) "cam_area_measure_confirm_bottom" else "cam_area_measure_confirm_floor")
            currStep = NONE
            angle1 = sensorY
        } else if (stepTip == 3) {
            if (currTab == TYPE_FLOOR) EventLogger.logEvent("cam_area_measure_confirm_top")
            currStep = GET_HEIGHT
            angle2 = sensorY
            println("qglog angle1=$angle1 angle2=$angle2")
        } else if (stepTip == 4) {
            angle3 = sensorY

            // Not-floor path: with angle1 = -40 and angle2 = -10 the difference is 30, per is 0.5,
            // and an angleHeight of 71 gives a totalHeight of 142. angleHeight must already have
            // been set by the sensor event that followed step 3.
            val insect = Math.abs(angle1 - angle2)
            val per = insect / 60f
            val totalHeight = (angleHeight / per).toInt()
            jumpResult(totalHeight)
        }

        // On the floor tab the third step is the last one
        if (currTab == TYPE_FLOOR && stepTip == 3) return
        stepTip++
        showTip()
    }

    private fun jumpResult(totalHeight: Int) {
        // Clearing pending retries first keeps at most one delayed message in the queue.
        handler.removeMessages(1)

        val file = picFile
        if (file != null && file.exists()) {
            val intent = Intent(this, CalcAreaPreviewActivity::class.java)
            intent.putExtra("imgPath", picFile!!.absolutePath)
            intent.putExtra("totalHeightCM", totalHeight)
            intent.putExtra("fromScanArea", true)
            startActivity(intent)
        } else {
            // The picture is not saved yet, retry later
            val msg: Message = Message.obtain()
            msg.what = 1
            msg.obj = totalHeight
            handler.sendMessageDelayed(msg, 300)
        }
    }

    private fun initPhoneHeight() {
        binding.tvHeight.text = "${AppSettings.getManHeight()}"

        phoneHeight = AppSettings.getManHeight() - 12
    }

    private fun clickPre() {
        if (stepTip > 1) {
            stepTip--
            showTip()
        }
    }

    /**
     * pos 0 selects the floor tab and any other value selects the not-floor tab. Both reset
     * stepTip to 1 and refresh the tips.
     */
    private fun clickTab(pos: Int) {
        if (pos == 0) {
            binding.tvFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvFloor.setTextColor(Color.WHITE)

            binding.tvNotFloor.background = null
            binding.tvNotFloor.setTextColor(Color.WHITE)

            currTab = TYPE_FLOOR
        } else {
            EventLogger.logEvent("user_change_measur_type2")

            binding.tvFloor.background = null
            binding.tvFloor.setTextColor(Color.WHITE)

            binding.tvNotFloor.setBackgroundResource(R.drawable.height_top_select)
            binding.tvNotFloor.setTextColor(Color.WHITE)

            currTab = TYPE_NOT_FLOOR
        }
        stepTip = 1
        currStep = GET_DISTANCE

        showTip()
    }

    /**
     * Step 4 and its connector line are only shown for the not-floor tab. Arrow and tip visibility
     * follow stepTip, and the same step number shows different images per tab.
     */
    private fun showTip() {
        if (currTab == TYPE_FLOOR) {
            binding.ivLine4.visibility = View.GONE
            binding.rlStep4.visibility = View.GONE
        } else {
            binding.ivLine4.visibility = View.VISIBLE
            binding.rlStep4.visibility = View.VISIBLE
        }

        binding.tvStep1Arrow.setVisibility(if (stepTip == 1) View.VISIBLE else View.GONE)
        binding.tvStep2Arrow.setVisibility(if (stepTip == 2) View.VISIBLE else View.GONE)
        binding.tvStep3Arrow.setVisibility(if (stepTip == 3) View.VISIBLE else View.GONE)
        binding.tvStep4Arrow.setVisibility(if (stepTip == 4) View.VISIBLE else View.GONE)

        binding.ivTip12.setVisibility(if (stepTip == 1 || stepTip == 2) View.VISIBLE else View.GONE)
        binding.ivTip34.setVisibility(if (stepTip == 3 || stepTip == 4) View.VISIBLE else View.GONE)
        when (stepTip) {
            1 -> {
                binding.ivTip12.setImageResource(R.drawable.tips_label_height_1)
                binding.ivCenter.setImageResource(R.drawable.center_icon_height)
            }
            2 -> {
                if (currTab == TYPE_FLOOR) {
                    binding.ivTip12.setImageResource(R.drawable.tips_label_height_2)
                    binding.ivCenter.setImageResource(R.drawable.line_btm_height)
                } else {
                    binding.ivCenter.setImageResource(R.drawable.line_floor_height)
                    binding.ivTip12.setImageResource(R.drawable.tips_label_height_4)
                }
            }
            3 -> {
                if (currTab == TYPE_FLOOR) {
                    binding.ivCenter.setImageResource(R.drawable.line_btm_top)
                    binding.ivTip34.setImageResource(R.drawable.tips_label_height_3)
                } else {
                    binding.ivCenter.setImageResource(R.drawable.line_btm_height)
                    binding.ivTip34.setImageResource(R.drawable.tips_label_height_2)
                }
            }
            4 -> {
                binding.ivTip34.setImageResource(R.drawable.tips_label_height_3)
                binding.ivCenter.setImageResource(R.drawable.line_btm_top)
            }
        }
    }

    override fun initView() {
        super.initView()
        UseType.setType(103)
        ScanState.currentPath = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime()
        calcPicPercent()

        Utils.setCameraSize(binding.cameraView)
        initPhoneHeight()

        val sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = sm
        // Passing the main-looper handler makes sensor callbacks arrive on the main thread, the
        // same thread as the click handlers that read sensorY.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME, handler)

        // Distance tracking starts at once, so distance reflects the latest tilt until step 2
        // freezes it.
        currStep = GET_DISTANCE
        snapshotSensorData()

        // Selecting the floor tab here also sets stepTip to 1 and draws the first tip.
        clickTab(0)

        if (AppSettings.isFirstInputHeight()) {
            showHeightDialog()
        }

        EventLogger.logEvent("cam_area_measure_page_show")
    }

    override fun onDestroy() {
        super.onDestroy()

        sensorManager.unregisterListener(this)
        // Dropping pending messages stops a delayed retry from starting the preview screen after
        // this activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.stop()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        if (sensorEvent!!.sensor.type === Sensor.TYPE_ORIENTATION) {
            // For TYPE_ORIENTATION, values[1] is the pitch in degrees.
            sensorY = sensorEvent!!.values[1].toDouble()
            snapshotSensorData()
        }

    }

    /**
     * Only what == 1 is handled, and its obj must be the Int total height set in jumpResult.
     */
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                jumpResult((msg.obj as Int))
            }
        }
    }

    private fun snapshotSensorData() {
        if (currStep == GET_DISTANCE) {
            distance = countDistance(sensorY)
        }

        if (currStep == GET_HEIGHT) {
            angleHeight = countHeight(sensorY)
            // Resetting to NONE makes the height compute only for the first sensor event after
            // step 3.
            currStep = NONE

            // The floor tab computes its total here, with the same ratio as step 4 of the other
            // tab, and jumps straight to the result.
            if (currTab == TYPE_FLOOR) {
                val insect = Math.abs(angle1 - angle2)
                val per = insect / 60f
                val areaHeight = angleHeight

                jumpResult((areaHeight / per).toInt())
            }
        }
    }

    /**
     * Uses the absolute angle. From 0 to 90 degrees it subtracts distance / tan(angle) from
     * phoneHeight: with phoneHeight 168, distance 168 and an angle of 60, the result is 168 - 97 =
     * 71. From 90 to 180 it takes the other branch, and 90 exactly returns 71's base, phoneHeight,
     * because the first branch already covers it.
     */
    private fun countHeight(paramDouble: Double): Double {
        var paramDouble = paramDouble
        paramDouble = Math.abs(paramDouble)
        if ((paramDouble < 0.0) || (paramDouble > 90.0)) {
            if ((paramDouble < 90.0) || (paramDouble > 180.0)) {
                return if (paramDouble.compareTo(90.0) == 0) {
                    phoneHeight.toDouble()
                } else 0.0
            }
            return phoneHeight + distance * Math.tan(Math.toRadians(paramDouble - 90))
        }
        return phoneHeight - distance / Math.tan(Math.toRadians(paramDouble))
    }

    private fun countDistance(paramDouble: Double): Double {
        // Gives phoneHeight / tan(90 - |pitch|). With phoneHeight 168 and a pitch of -45, tan(45)
        // is 1, so distance is 168.
        return phoneHeight / Math.tan(Math.toRadians((90 - Math.abs(paramDouble)).toDouble()))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
