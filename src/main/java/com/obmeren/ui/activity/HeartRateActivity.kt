/*
 * Estimates pulse from camera preview frames by tracking the mean red level of each frame and
 * counting dips below a short rolling average as beats. Camera callbacks feed calcPreview, which
 * appends a smoothed beats-per-minute value to dataValues about every two seconds. The first value
 * starts a 40-second timed run driven by self-reposting messages on a main-looper handler,
 * followed by a 3-second loading bar, after which the averaged result is sent to
 * HeartRateResultActivity. A red level under 150 calls resetAnim, which clears the collected
 * values and restarts the timer; stop sets isStop so later frames are ignored until onResume.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import com.obmeren.App
import com.obmeren.camera.CameraView
import com.obmeren.gr.master.databinding.ActivityHeartRateBinding
import com.obmeren.ui.base.MyBaseActivity
import app.anim.anim
import app.util.EventLogger
import app.util.ScanUtils
import app.util.YuvColorUtils
import java.util.concurrent.atomic.AtomicBoolean

class HeartRateActivity : MyBaseActivity() {
    private lateinit var binding: ActivityHeartRateBinding
    private val processing =
        AtomicBoolean(false)

    //单帧 平均 像素
    private val averageArraySize = 4
    /**
     * Ring buffer of the last four frame red averages; a slot still at zero counts as empty, so
     * the first rolling averages use only the filled slots.
     */
    private val averageArray = IntArray(averageArraySize)

    //平均的次数
    private var averageIndex = 0

    /**
     * Current half of the waveform; a beat is counted only on a switch from GREEN to RED.
     */
    private var currentType = SignalColor.GREEN

    //脉冲的次数
    private var beats = 0.0

    // 开始时间
    private var startTime: Long = 0

    //存放心率数
    private val beatsArraySize = 3
    /**
     * Ring buffer of the last three per-window bpm values; only values from 30 to 180 are ever
     * stored, so a zero marks an unused slot.
     */
    private val beatsArray = IntArray(beatsArraySize)
    private var beatsAvg = 0
    private var beatsIndex = 0

    //存放总次数的结果
    private val dataValues = ArrayList<Int>()

    // 40s
    private val totalMs = 40000
    //3秒
    private val progressTotalMs = 3000
    /**
     * Base time for message 1's 40-second elapsed count, reset by both resetAnim and startAnim.
     */
    private var startHandlerTimeMs = 0L
    /**
     * Base time for message 2's 3-second loading bar, set in stop.
     */
    private var progressStartTimeMs = 0L
    /**
     * Only tested against zero, so that startTime is set on the first preview frame.
     */
    private var createStartTime = 0L
    /**
     * While true, calcPreview drops every frame; set by stop and cleared in onResume.
     */
    private var isStop = false
    private lateinit var vibrator: Vibrator

    private val handler = MessageHandler(Looper.getMainLooper())

    private val flashRunnable = Runnable {
        // 开启闪光灯
        binding.cameraView.setFlash(2)
    }

    // 1: measuring progress, 2: loading progress, 3: show measuring views, 4: vibrate
    private inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The elapsed time picks the step: under 20000 ms preparation, under 30000 ms
            // measurement, otherwise calculation; for example 25000 ms shows step 2 with the
            // latest value.
            if (msg.what == 1) {
                val curr = System.currentTimeMillis() - startHandlerTimeMs
                if (curr < totalMs * 0.5) {
                    binding.tvStep.text = "第1步：准备"
                    binding.llResult.visibility = View.GONE
                    if (dataValues.isNotEmpty()) {
                        binding.lottHeart.visibility = View.VISIBLE
                    }
                } else if (curr < totalMs * 0.75) {
                    binding.tvStep.text = "第2步：测量"
                    showCurrHeart()
                } else {
                    binding.tvStep.text = "第3步：计算"
                    showCurrHeart()
                }
                // Reposts every 50 ms while elapsed is at most 40000 ms, so 10000 ms gives
                // progress 25; after that the loop ends and stop starts message 2.
                if (curr <= totalMs) {
                    val progress = (curr * 1f / totalMs) * 100
                    binding.circleView.progress = progress
                    sendEmptyMessageDelayed(1, 50)
                } else {
                    binding.circleView.progress = 100f
                    stop()
                }
            } else if (msg.what == 2) {
                val curr = System.currentTimeMillis() - progressStartTimeMs
                // Clamped to 0..100 because the 50 ms ticks can overshoot; for example curr 1500
                // gives 50, which sets the bar to half of 200 dp in pixels.
                var progress = ((curr * 1f / progressTotalMs) * 100).toInt()
                if (progress < 0) {
                    progress = 0
                }
                if (progress > 100) {
                    progress = 100
                }
               binding.tvProgress.text = "$progress"
                val params = binding.loadingProgress.layoutParams
                params.width = (ScanUtils.dpToPxInt(200.0) * progress / 100f)
                    .toInt()
                binding.loadingProgress.layoutParams = params
                if (curr < progressTotalMs) {
                    sendEmptyMessageDelayed(2, 50)
                } else {
                    // Reached once curr is at least 3000; the result is computed from dataValues
                    // at this moment.
                    val intent = Intent(App.context, HeartRateResultActivity::class.java)
                    intent.putExtra("heartRate", getHeartRateValue())
                    startActivity(intent)
                }
            } else if (msg.what == 3) {
                binding.rlGuide.visibility = View.GONE
                binding.rl1.visibility = View.VISIBLE
                binding.rl2.visibility = View.VISIBLE
                binding.tvStep.visibility = View.VISIBLE
                binding.tvDesc.visibility = View.VISIBLE
            } else if (msg.what == 4) {
                // Reposts before vibrating, so vibration repeats every 1.6 s until message 4 is
                // removed by resetAnim, stop or onDestroy.
                sendEmptyMessageDelayed(4, 1600)
                vibratorFunc()
            }
        }
    }


    enum class SignalColor {
        GREEN, RED
    }

    private fun calcPreview(data: ByteArray?, camera: Camera) {
        if (createStartTime == 0L) {
            createStartTime = System.currentTimeMillis()
            startTime = System.currentTimeMillis()
        }
        val parameters = camera.parameters
        val size = parameters.previewSize
        if (size == null || data == null || isStop) {
            return
        }
        // Returns when the flag is already held by another frame
        if (!processing.compareAndSet(false, true)) {
            return
        }
        // The frame's red level is averaged over a copy, with the preview height and width giving
        // the frame layout.
        val imgAvg = YuvColorUtils.averageRed(data.copyOf(), size.height, size.width)

        // Extreme values of 0 or 255 are discarded, and the flag is released so the next frame is
        // still handled.
        if (imgAvg == 0 || imgAvg == 255) {
            processing.set(false)
            return
        }
        // A level below 150 restarts the whole measurement through resetAnim.
        if (imgAvg < 150) {
            resetAnim()
            processing.set(false)
            return
        }
        var averageArrayAvg = 0
        var averageArrayCnt = 0
        for (i in averageArray.indices) {
            if (averageArray[i] > 0) {
                averageArrayAvg += averageArray[i]
                averageArrayCnt++
            }
        }

        // For example, a buffer of [200,202,204,206] gives 203; a frame at 201 flips to RED and
        // counts a beat if the color was GREEN, while 205 flips to GREEN without counting. A value
        // equal to the average keeps the current color.
        val rollingAverage =
            if (averageArrayCnt > 0) averageArrayAvg / averageArrayCnt else 0
        var newType: SignalColor = currentType
        if (imgAvg < rollingAverage) {
            newType = SignalColor.RED
            if (newType !== currentType) {
                beats++
            }
        } else if (imgAvg > rollingAverage) {
            newType = SignalColor.GREEN
        }
        // Wraps before writing so the index stays in 0..3; the new value is stored after the
        // comparison, so it never takes part in its own average.
        if (averageIndex == averageArraySize) {
            averageIndex = 0
        }
        averageArray[averageIndex] = imgAvg
        averageIndex++

        if (newType !== currentType) {
            currentType = newType
        }
        val endTime = System.currentTimeMillis()
        val totalTimeInSecs = (endTime - startTime) / 1000.0

        // Beats are converted to a rate only over windows of at least two seconds.
        if (totalTimeInSecs >= 2) {
            // For example, 3 beats in 2.4 s gives 1.25 beats per second, or 75 bpm; a rate outside
            // 30..180 discards the window and restarts counting without storing anything.
            val bps = beats / totalTimeInSecs
            val dpm = (bps * 60.0).toInt()
            // beat less than 30 || more than 180
            if (dpm < 30 || dpm > 180) {
                startTime = System.currentTimeMillis()
                beats = 0.0
                processing.set(false)
                return
            }
            if (beatsIndex == beatsArraySize) {
                beatsIndex = 0
            }
            beatsArray[beatsIndex] = dpm
            beatsIndex++
            var beatsArrayAvg = 0
            var beatsArrayCnt = 0
            for (i in beatsArray.indices) {
                if (beatsArray[i] > 0) {
                    beatsArrayAvg += beatsArray[i]
                    beatsArrayCnt++
                }
            }
            // The count is at least 1 because the dpm just stored is at least 30; for example
            // [72,75,78] averages to 75.
            beatsAvg = beatsArrayAvg / beatsArrayCnt
            //计算结果加入到数值中
            dataValues.add(beatsAvg)
            // Only the first value calls startAnim, so later values don't restart the 40-second
            // run; resetAnim empties the list, so the next value starts a fresh run.
            if (dataValues.size == 1) {
                startAnim()
            }

            startTime = System.currentTimeMillis()
            beats = 0.0
        }
        processing.set(false)
    }

    /**
     * Averages the last 15 values when more than 20 are collected, otherwise all of them; with 25
     * values it uses indices 10..24. With an empty list, the integer division in println throws
     * ArithmeticException, which is caught and yields 80.
     */
    private fun getHeartRateValue(): Int {
        var result = 0
        var num = 0
        try {
            if (dataValues.size > 20) {
                for (i in dataValues.size - 15 until dataValues.size) {
                    result += dataValues[i]
                    num++
                }
                println("您的的心率是$beatsAvg    最后${num}个的平均值：${result / num}")
            } else {
                for (i in dataValues.indices) {
                    result += dataValues[i]
                    num++
                }
                println("您的的心率是$beatsAvg    最后${num}个的平均值：${result / num}")
            }
        } catch (e: Throwable) {
            return 80
        }

        // Float division, then truncation: 74, 75, 75 gives 74.67, which becomes 74.
        return (result * 1f / num).toInt()
    }

    override fun initListener() {
        super.initListener()
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
                super.onPreviewFrame(data, camera)
                calcPreview(data, camera)
            }
        })
        binding.ivClose.setOnClickListener {
            it.anim {
                finish()
            }
        }
        binding.ivTip.setOnClickListener {
            it.anim {
                startActivity(Intent(App.context, HeartRateTipActivity::class.java))
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.cameraView.setSmallPreview(true)
        initLott()
        EventLogger.logEvent("impulse_detail_page_show")
        initTip()
    }

    /**
     * The animation is started once here and keeps looping while hidden; later code only toggles
     * its visibility, and onDestroy cancels it.
     */
    private fun initLott() {
        binding.lottHeart.imageAssetsFolder = "heart/img"
        binding.lottHeart.setAnimation("heart/data.json")
        binding.lottHeart.repeatCount = ValueAnimator.INFINITE
        binding.lottHeart.repeatMode = ValueAnimator.RESTART

        binding.lottHeart.playAnimation()
        binding.lottHeart.visibility = View.GONE
    }

    private fun initTip() {
        val s: String =
            "心率测量功能只适用于健康人群，测量结果不作为医疗诊断用途，不能代替任何医学检查、建议或诊断。如有身体不适，请勿使用本功能进行测量，应及时到医疗机构检查。"
        val spannableString = SpannableStringBuilder(s)
        // 设置加粗样式
        val styleSpan = StyleSpan(Typeface.BOLD)
        // The bold range is found by searching for the phrase in s, so both literals must stay
        // identical; otherwise indexOf returns -1 and setSpan throws.
        spannableString.setSpan(
            styleSpan,
            s.indexOf("不作为医疗诊断用途，不能代替任何医学检查、建议或诊断"),
            s.indexOf("不作为医疗诊断用途，不能代替任何医学检查、建议或诊断") + "不作为医疗诊断用途，不能代替任何医学检查、建议或诊断".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.text = spannableString
    }

    /**
     * Returns to the guide view: it clears the values, zeroes the ring, restarts message 1 from
     * now, and cancels pending message 3 and the vibration loop.
     */
    private fun resetAnim() {
        binding.lottHeart.visibility = View.GONE
        dataValues.clear()
        binding.circleView.progress = 0f
        startHandlerTimeMs = System.currentTimeMillis()
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        handler.removeMessages(3)
        binding.rlGuide.visibility = View.VISIBLE
        binding.rl1.visibility = View.GONE
        binding.rl2.visibility = View.GONE
        binding.tvStep.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        handler.removeMessages(4)
    }

    /**
     * Shows the latest smoothed value in place of the heart animation; does nothing before the
     * first value.
     */
    private fun showCurrHeart() {
        if (dataValues.size > 0) {
            binding.llResult.visibility = View.VISIBLE
            binding.lottHeart.visibility = View.GONE
            binding.tvResult.text = "${dataValues[dataValues.lastIndex]}"
        }
    }

    /**
     * Runs on the first value: it restarts the 40-second timer, shows the measuring views and
     * starts the 1.6 s vibration loop.
     */
    private fun startAnim() {
        EventLogger.logEvent("impulse_start")
        startHandlerTimeMs = System.currentTimeMillis()
        handler.removeMessages(1)
        handler.sendEmptyMessage(1)
        handler.removeMessages(3)
        handler.sendEmptyMessage(3)
        handler.removeMessages(4)
        handler.sendEmptyMessage(4)
    }

    /**
     * Called from message 1 after 40 s; that branch does not repost, so the progress loop ends
     * here.
     */
    private fun stop() {
        EventLogger.logEvent("impulse_finish")
        isStop = true
        binding.llLoading.visibility = View.VISIBLE
        EventLogger.logEvent("impulse_transit_page_show")
        handler.removeMessages(4)
        progressStartTimeMs = System.currentTimeMillis()
        handler.sendEmptyMessage(2)
    }

    override fun getBindView(): View {
        binding = ActivityHeartRateBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The service is fetched lazily on first use. The pattern waits 200 ms, vibrates 20 ms, waits
     * 200 ms and vibrates 10 ms, and -1 means it plays once.
     */
    private fun vibratorFunc() {
        if (!::vibrator.isInitialized) {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(
                longArrayOf(
                    200,
                    20,
                    200,
                    10,
                ), -1
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing all messages ends loops 1, 2 and 4, which would otherwise keep touching views
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        binding.lottHeart.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        ScanUtils.mainHandler.removeCallbacks(flashRunnable)
        binding.cameraView.stop()
        // 关闭闪光灯
        binding.cameraView.setFlash(0)
    }

    override fun onResume() {
        super.onResume()
        // Clears isStop so frames are processed again when the screen returns, for example from
        // the result screen; the flash is set one second later through the shared main handler.
        isStop = false
        binding.cameraView.start()
        // 延时打开闪光灯
        ScanUtils.mainHandler.postDelayed(flashRunnable, 1000)
    }
}
