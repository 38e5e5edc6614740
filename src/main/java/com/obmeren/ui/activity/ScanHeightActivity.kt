/*
 * Measures the height of an object from the phone's tilt, as ScanAreaActivity does: the phone is
 * held at the user's eye height (the saved body height less 12 cm). Step 1, aimed at the foot of
 * the object, takes the photo and fixes the distance to it from the pitch; step 2, aimed at its
 * top, turns the pitch into the height and opens ScanHeightResultActivity once the photo is saved.
 */
package com.obmeren.ui.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.View
import app.anim.anim
import app.prefs.AppSettings
import app.prefs.ScanState
import app.prefs.UseType
import app.util.BitmapUtils
import app.util.FileStorage
import app.util.ScanUtils
import app.util.TimeFormatter
import app.util2.ThreadUtil
import com.obmeren.camera.CameraView
import com.obmeren.camera.Utils
import com.obmeren.gr.master.databinding.ActivityScanHeightBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.InputHeightDialog
import com.obmeren.ui.dialog.ScanHeightGuideDialog
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.tan

/**
 * Works as two steps: step 1 fixes the distance and takes the photo, step 2 turns the current
 * pitch into the height. The sensor keeps pitch current on the main thread, and picFile is written
 * by a worker thread and read on the main thread.
 */
class ScanHeightActivity : MyBaseActivity(), SensorEventListener {

    private lateinit var binding: ActivityScanHeightBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Receives the sensor callbacks and runs the jumpResult retries on the main thread; onDestroy
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var step = 1
    /** Pitch in degrees from the orientation sensor: -90 is upright, 0 lies flat. */
    private var pitch = 0.0
    /**
     * Horizontal distance to the object's foot, in the same unit as the saved body height, fixed
     * at step 1.
     */
    private var distance = 0.0
    @Volatile
    private var picFile: File? = null

    override fun getBindView(): View {
        binding = ActivityScanHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        UseType.setType(102)
        ScanState.currentPath = ScanUtils.getScanTypeTitle() + " " + TimeFormatter.formatNowDateTime()
        Utils.setCameraSize(binding.cameraView)
        binding.tvHeight.text = "${AppSettings.getManHeight()}"
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Passing the handler makes the orientation callbacks run on the main looper, where the
        // click handlers also read pitch.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME, handler)
        showTip()
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.ivQuestion.setOnClickListener { it.anim { ScanHeightGuideDialog(true).show(supportFragmentManager, "") } }
        binding.llInputHeight.setOnClickListener {
            it.anim {
                InputHeightDialog(object : InputHeightDialog.Callback {
                    override fun call() {
                        binding.tvHeight.text = "${AppSettings.getManHeight()}"
                        // The distance was worked out with the old eye height, so a new height
                        // sends the user back to step 1.
                        step = 1
                        showTip()
                    }
                }).show(supportFragmentManager, "")
            }
        }
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray?) {
                ThreadUtil.execute {
                    // Decoding, rotation and saving run off the main thread. A null bitmap leaves
                    // picFile null.
                    var bitmap = BitmapUtils.decodeByteArrayScaled(data, AppSettings.getPicWidthSize(), true)
                    if (ScanUtils.needsOrientationFix(data)) bitmap = ScanUtils.rotateBitmapRight(bitmap)
                    if (bitmap == null) return@execute
                    val file = File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
                    BitmapUtils.saveAsJpeg(bitmap, file.absolutePath)
                    // picFile is set only after the JPEG is written, so jumpResult never opens a
                    // file that is still being written.
                    picFile = file
                }
            }
        })
        binding.tvTakePic.setOnClickListener {
            it.anim {
                if (step == 1) {
                    // distance = eye height / tan(90° − |pitch|). With a height of 170 the eye is
                    // at 158; at pitch −45 that gives 158 / 1 = 158, and at −60 it gives 158 / tan
                    // 30° ≈ 273.7.
                    distance = (AppSettings.getManHeight() - 12) / tan(Math.toRadians(90 - abs(pitch)))
                    // Cleared before the shot, so step 2 waits for this photo and not an earlier
                    // one.
                    picFile = null
                    binding.cameraView.takePicture()
                    step = 2
                    showTip()
                } else {
                    // Drops any retry left from an earlier tap, so only one jumpResult chain polls
                    // at a time.
                    handler.removeCallbacksAndMessages(null)
                    jumpResult(countHeight(abs(pitch)).toInt())
                }
            }
        }
    }

    /**
     * Below the horizon (|pitch| under 90) the top lies lower than the phone, above it higher.
     */
    private fun countHeight(angle: Double): Double {
        val eye = AppSettings.getManHeight() - 12.0
        // With distance 158 and eye 158: an angle of 60 gives 158 − 158 / 1.732 ≈ 66.8, shown as
        // 66 after toInt. An angle of 120 gives 158 + 158 · tan 30° ≈ 249.2.
        return if (angle <= 90) eye - distance / tan(Math.toRadians(angle)) else eye + distance * tan(Math.toRadians(angle - 90))
    }

    private fun jumpResult(height: Int) {
        // Reads the volatile field once, so the null check and the later use see the same file.
        val file = picFile
        if (file == null) {
            // The photo is still being saved
            handler.postDelayed({ jumpResult(height) }, 300)
            return
        }
        val intent = Intent(this, ScanHeightResultActivity::class.java)
        intent.putExtra("imgPath", file.absolutePath)
        intent.putExtra("result", "${height}cm")
        startActivity(intent)
    }

    private fun showTip() {
        binding.tvTip.text = if (step == 1) "对准物体底部，点击拍照" else "对准物体顶部，点击测量"
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // values[1] of the orientation sensor is the pitch.
        if (event?.sensor?.type == Sensor.TYPE_ORIENTATION) pitch = event.values[1].toDouble()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onResume() {
        super.onResume()
        // The camera runs only while the screen is in the foreground; it starts here and stops in
        // onPause.
        binding.cameraView.start()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and clearing the handler stop both the sensor updates and any pending
        // jumpResult retry once the screen is gone.
        sensorManager.unregisterListener(this)
        handler.removeCallbacksAndMessages(null)
    }
}
