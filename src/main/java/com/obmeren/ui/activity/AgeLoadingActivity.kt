/*
 * Runs an age-scan screen that loads a photo, sends it to face detection, animates progress, and
 * then builds a result image with an age badge drawn above each detected face. Two main-looper
 * handlers set the pace. stepHandler moves through four stages and a percentage for at least 7.4
 * seconds, then calls generateResultImg once the result is ready. pathHandler starts only after the landmarks of a single
 * face are dotted, and it grows the outlines over about 1.2 seconds. State flows one way:
 * initParams fixes filePath, initView fills faceList, points, age and faceLocation, and the later
 * drawing steps read those values.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obmeren.App
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityAgeLoadingBinding
import com.obmeren.kbean.Face
import com.obmeren.kbean.FacePoint
import com.obmeren.kbean.Location
import com.obmeren.ui.base.MyBaseActivity
import app.api.RepairTaskRunner
import app.util.BitmapUtils
import app.util.EventLogger
import app.util.FileStorage
import app.util.ScanUtils
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.text.DecimalFormat
import java.util.UUID
import kotlin.math.min

class AgeLoadingActivity : MyBaseActivity() {

    lateinit var binding: ActivityAgeLoadingBinding
    private lateinit var faceBitmap: Bitmap
    /**
     * Landmark points of the single detected face. They are looked up by their position in the
     * map's iteration order, never by key.
     */
    private lateinit var points: Map<String, FacePoint>

    private lateinit var faceList: List<Face>
    private var age: Double = 0.0
    private lateinit var faceLocation: Location

    /**
     * Set once faceList is filled and, for several faces, every badge file has been saved.
     */
    private var resultReady = false

    /**
     * Fraction from 0 to 1 of each outline that getPath draws. Only pathHandler sets it.
     */
    private var progress = 0f

    /**
     * Image file used for everything on this screen. It may be replaced in initParams by a
     * downscaled copy.
     */
    private var filePath: String = ""

    /**
     * pathCurr counts up in steps of 100 to pathTotal, so the outline animation takes 12 ticks.
     */
    private var pathCurr: Int = 0
    private var pathTotal = 1200f

    /**
     * stepCurr counts up in steps of 100 to stepTotal (6000), which gives 60 ticks split into four
     * stages of 1500 each.
     */
    private var stepCurr: Float = 0f
    private val stepTotal: Float = 1500 * 4f

    private var step = 1
    private var startTime: Long = 0
    private var stepAnim: ValueAnimator? = null

    private val pathHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The next tick is posted before drawing. For example, at pathCurr 600, progress is
            // 0.5 and one more message is queued. At 1200, progress reaches 1.0 and the chain
            // stops.
            pathCurr += 100
            progress = (pathCurr / pathTotal)
            if (pathCurr < pathTotal) {
                sendEmptyMessageDelayed(1, 100)
            }
            // Each tick redraws every outline from the dotted base image, with a longer prefix
            // than the tick before.
            handlePath()
        }
    }

    /**
     * Size of the decoded working image, set in initView. The result canvas uses this size, so the
     * landmark and location coordinates line up with it unscaled.
     */
    private var srcBitmapWidth = 0
    private var srcBitmapHeight = 0

    /**
     * Reached only from stepHandler's final tick, once resultReady is set. Any throw here, such as
     * a missing badge file, is caught there and ends the screen.
     */
    private fun generateResultImg() {
        val jpegPath = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpeg").absolutePath
        val result = Bitmap.createBitmap(srcBitmapWidth, srcBitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val src = BitmapFactory.decodeFile(filePath)
        canvas.drawBitmap(src, 0f, 0f, null)
        // Badge width is one fifth of the shorter side. For a 1500x2000 image that is 300 px, and
        // a 600x200 badge is scaled by 2 to 300x100.
        val ageWidth = min(srcBitmapWidth, srcBitmapHeight) / 5

        // With several faces, badges come from the files that initMultiAge saved under each face's
        // index. With one face, the live rlAge view is captured instead.
        if (faceList.size > 1) {
            for (i in 0..faceList.size - 1) {
                val face = faceList.get(i)
                val location = face.location
                val path = File(FileStorage.getMultiFaceDir(false), "${i}.webp").absolutePath
                var bitmap = BitmapFactory.decodeFile(path)
                val scale = 1.0f * bitmap.width / ageWidth
                bitmap = Bitmap.createScaledBitmap(
                    bitmap, ageWidth, (bitmap.height / scale).toInt(), true
                )
                // Places the badge so that its right edge sits at the face's horizontal centre and
                // its top sits half a face height above the face's top.
                canvas.drawBitmap(
                    bitmap,
                    (location.left.toFloat() + location.width / 2 - ageWidth).toFloat(),
                    (location.top.toFloat() - location.height / 2).toFloat(),
                    null
                )

            }
        } else {
            var bitmap = BitmapUtils.captureView(binding.rlAge)
            val scale = 1.0f * bitmap.width / ageWidth
            bitmap = Bitmap.createScaledBitmap(bitmap, ageWidth, (bitmap.height / scale).toInt(), true)
            canvas.drawBitmap(
                bitmap,
                (faceLocation.left.toFloat() + faceLocation.width / 2 - ageWidth).toFloat(),
                (faceLocation.top.toFloat() - faceLocation.height / 2).toFloat(),
                null
            )
        }

        // The saved JPEG path is the only data handed to AgeResultActivity.
        BitmapUtils.saveAsJpeg(result, jpegPath)


        val intent = Intent(App.context, AgeResultActivity::class.java).apply {
            putExtra("path", jpegPath)
        }
        startActivity(intent)
    }

    /**
     * For each face, this rebuilds the shared llAgeContain row with that face's age, captures
     * rlAge, and writes it to "<index>.webp". generateResultImg later reads these files by the
     * same index.
     */
    private fun initMultiAge(faceList: List<Face>) {
        launch {
            val outDir = FileStorage.getMultiFaceDir(true)
            for (i in 0..faceList.size - 1) {
                val face = faceList.get(i)
                val path = File(outDir, "$i.webp").absolutePath
                // The age is truncated, not rounded. For example, 27.8 becomes "27", which gives
                // the drawables for 2 and 7 followed by sui_age.
                val ageValue = face.age.toInt().toString()
                val ageList = getNumberList(ageValue)
                ageList.add(R.drawable.sui_age)
                binding.llAgeContain.removeAllViews()
                for (resId in ageList) {
                    val imageView = ImageView(this@AgeLoadingActivity)
                    imageView.setImageResource(resId)
                    binding.llAgeContain.addView(imageView)
                }
                // A 300 ms pause separates rebuilding the row from capturing it, so each saved
                // badge shows that face's digits.
                delay(300)
                val bitmap = BitmapUtils.captureView(binding.rlAge)
                BitmapUtils.saveAsWebp(bitmap, path)
            }
            resultReady = true
        }
    }

    private val stepHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            stepCurr += 100
            // Stage boundaries are exclusive. For example, stepCurr 1500 still gives step 1, and
            // 1600 gives step 2.
            step = if (stepCurr > 1500 * 3) {
                4
            } else if (stepCurr > 1500 * 2) {
                3
            } else if (stepCurr > 1500) {
                2
            } else {
                1
            }
            initStep()
            // For example, stepCurr 1600 gives 26.666…, which is formatted as "26.7" and shown as
            // digits, a point and a percent sign.
            initPercent(stepCurr / stepTotal * 100)
            // Ticks are 123 ms apart, so the 60 ticks take roughly 7.4 seconds. The last tick
            // repeats until detection and any badge files have finished.
            if (stepCurr < stepTotal) {
                sendEmptyMessageDelayed(1, 123)
            } else if (!resultReady) {
                stepCurr -= 100
                sendEmptyMessageDelayed(1, 123)
            } else {
                // Any failure while building the result shows a toast and closes the screen
                // instead of crashing.
                try {
                    generateResultImg()
                } catch (t: Throwable) {
                    println("qglog 检测失败 ${t.message}")
                    ToastUtils.show("检测失败 ")
                    finish()
                }
            }
        }
    }

    private fun initPercent(percent: Float) {
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero. So 25.0 becomes
        // "25" and 100.0 becomes "100".
        val scaleFormat = DecimalFormat("#.#")
        val percent = scaleFormat.format(percent)
        // Whatever the decimal separator is, it maps to the point drawable because getNumberList
        // sends every non-digit there.
        val ageList = getNumberList(percent)
        ageList.add(R.drawable.age_percent)
        binding.llPercentContain.removeAllViews()
        for (resId in ageList) {
            val imageView = ImageView(this)
            imageView.setImageResource(resId)
            binding.llPercentContain.addView(imageView)
        }
    }

    /**
     * Marks the current stage with the running icon and full white text. The other three stages
     * get the point icon and half-transparent white text.
     */
    private fun initStep() {
        binding.iv1.setImageResource(if (step == 1) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv2.setImageResource(if (step == 2) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv3.setImageResource(if (step == 3) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv4.setImageResource(if (step == 4) R.drawable.running_icon_age else R.drawable.point_icon_age)

        binding.iv1.setImageResource(if (step == 1) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv2.setImageResource(if (step == 2) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv3.setImageResource(if (step == 3) R.drawable.running_icon_age else R.drawable.point_icon_age)
        binding.iv4.setImageResource(if (step == 4) R.drawable.running_icon_age else R.drawable.point_icon_age)

        binding.tv1.setTextColor(if (step == 1) Color.WHITE else Color.parseColor("#80ffffff"))
        binding.tv2.setTextColor(if (step == 2) Color.WHITE else Color.parseColor("#80ffffff"))
        binding.tv3.setTextColor(if (step == 3) Color.WHITE else Color.parseColor("#80ffffff"))
        binding.tv4.setTextColor(if (step == 4) Color.WHITE else Color.parseColor("#80ffffff"))
    }

    /**
     * An open outline that alternates between two index runs. It is drawn through getPath, so its
     * length follows progress.
     */
    private fun getFacePath(): Path {
        val indexList = mutableListOf<Int>()

        // 脸轮廓
        indexList.add(0)
        indexList.add(72)
        indexList.add(1)
        indexList.add(73)
        indexList.add(2)
        indexList.add(74)
        indexList.add(3)
        indexList.add(75)
        indexList.add(4)
        indexList.add(76)
        indexList.add(5)
        indexList.add(77)
        indexList.add(6)
        indexList.add(78)
        indexList.add(7)
        indexList.add(79)
        indexList.add(8)
        indexList.add(80)
        indexList.add(9)
        indexList.add(81)
        indexList.add(10)
        indexList.add(82)
        indexList.add(11)
        indexList.add(83)
        indexList.add(12)

        return getPath(indexList)
    }

    /**
     * Collects landmark positions for eyes, nose, brows, face contour and mouth, and dots them
     * onto the image. The order of the indices does not matter, because getPointData keeps map
     * order.
     */
    private fun drawPoint() {
        val indexList = mutableListOf<Int>()

        // right eye
        indexList.add(13)
        indexList.add(15)
        indexList.add(17)
        indexList.add(19)

        // left eye
        indexList.add(30)
        indexList.add(32)
        indexList.add(34)
        indexList.add(36)
        // nose
        indexList.add(108)

        indexList.add(48)
        indexList.add(50)
        indexList.add(115)
        indexList.add(53)
        indexList.add(55)
        // left eyebrow
        indexList.add(86)

        indexList.add(41)
        indexList.add(43)
        // right eyebrow
        indexList.add(22)
        indexList.add(24)
        indexList.add(26)

        // face contour
        indexList.add(12)
        indexList.add(11)
        indexList.add(10)
        indexList.add(9)
        indexList.add(8)
        indexList.add(7)
        indexList.add(6)
        indexList.add(5)
        indexList.add(4)
        indexList.add(3)
        indexList.add(2)
        indexList.add(1)
        indexList.add(0)

        // mouth 嘴
        indexList.add(58)
        indexList.add(59)
        indexList.add(60)
        indexList.add(61)
        indexList.add(62)
        indexList.add(63)
        indexList.add(64)
        indexList.add(65)

        // handleData starts pathHandler, so the outline animation never runs for multi-face
        // results.
        handleData(getPointData(points, indexList))
    }

    /**
     * Each call starts from faceBitmap, which holds the dotted image. Lines therefore never pile
     * up across ticks, and the dots stay visible under them.
     */
    private fun handlePath() {
        val faceWidth = faceBitmap.width
        // Every tick allocates a full-size bitmap, which is then cropped to a circle for ivImg.
        val resultContain = Bitmap.createBitmap(faceWidth, faceBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultContain)
        canvas.drawBitmap(faceBitmap, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.strokeWidth = ScanUtils.dpToPxFloat(2f)
        paint.style = Paint.Style.STROKE
        canvas.drawPath(getFacePath(), paint)
        canvas.drawPath(getLeftEyeBrowPath(), paint)
        canvas.drawPath(getRightEyeBrowPath(), paint)
        canvas.drawPath(getLeftEyePath(), paint)
        canvas.drawPath(getRightEyePath(), paint)
        canvas.drawPath(getNosePath(), paint)
        canvas.drawPath(getMouthPath(), paint)
        binding.ivImg.setImageBitmap(BitmapUtils.cropToCircle(resultContain))
    }

    /**
     * Decodes filePath again and draws white dots with a 2 dp radius at each point.
     */
    private fun handleData(pointList: List<FacePoint>) {
        var bitmap = BitmapFactory.decodeFile(filePath)
        val resultContain = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultContain)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL_AND_STROKE
        val radio = ScanUtils.dpToPxFloat(2f)
        for (point in pointList) {
            canvas.drawCircle(point.x,point.y,radio,paint)
        }
        // faceBitmap must be set before the first path message, because handlePath reads it
        // without a check.
        faceBitmap = resultContain
        binding.ivImg.setImageBitmap(BitmapUtils.cropToCircle(resultContain))
        pathHandler.sendEmptyMessage(1)
    }

    /**
     * Repeating index 30 at the end closes the loop once progress reaches 1.
     */
    private fun getLeftEyePath(): Path {
        val indexList = mutableListOf<Int>()
        indexList.add(30)
        indexList.add(98)
        indexList.add(31)
        indexList.add(99)
        indexList.add(32)
        indexList.add(100)
        indexList.add(33)
        indexList.add(101)
        indexList.add(34)
        indexList.add(102)
        indexList.add(35)
        indexList.add(103)
        indexList.add(36)
        indexList.add(104)
        indexList.add(37)
        indexList.add(105)
        indexList.add(30)
        return getPath(indexList)
    }

    /**
     * Starts and ends on index 85, so the brow outline closes when fully drawn.
     */
    private fun getRightEyeBrowPath(): Path {
        val indexList = mutableListOf<Int>()

        indexList.add(85)

        indexList.add(25)
        indexList.add(24)
        indexList.add(23)
        indexList.add(84)
        indexList.add(22)
        indexList.add(29)
        indexList.add(28)
        indexList.add(27)
        indexList.add(26)
        indexList.add(85)

        return getPath(indexList)
    }

    /**
     * Starts and ends on index 86, so the brow outline closes when fully drawn.
     */
    private fun getLeftEyeBrowPath(): Path {
        val indexList = mutableListOf<Int>()

        indexList.add(86)

        indexList.add(40)
        indexList.add(41)
        indexList.add(42)
        indexList.add(87)
        indexList.add(43)
        indexList.add(44)
        indexList.add(45)
        indexList.add(46)
        indexList.add(39)
        indexList.add(86)

        return getPath(indexList)
    }

    /**
     * Starts and ends on index 17, so the eye outline closes when fully drawn.
     */
    private fun getRightEyePath(): Path {
        val indexList = mutableListOf<Int>()
        indexList.add(17)
        indexList.add(91)
        indexList.add(16)
        indexList.add(90)
        indexList.add(15)
        indexList.add(89)
        indexList.add(14)
        indexList.add(88)
        indexList.add(13)
        indexList.add(95)
        indexList.add(20)
        indexList.add(94)
        indexList.add(19)
        indexList.add(93)
        indexList.add(18)
        indexList.add(92)
        indexList.add(17)
        return getPath(indexList)
    }

    /**
     * Corner indices alternate with pairs of in-between indices, and the path returns to 58 to
     * close.
     */
    private fun getMouthPath(): Path {
        val indexList = mutableListOf<Int>()

        indexList.add(58)

        indexList.add(118)
        indexList.add(119)

        indexList.add(59)
        indexList.add(120)
        indexList.add(121)

        indexList.add(60)
        indexList.add(122)
        indexList.add(123)

        indexList.add(61)
        indexList.add(124)
        indexList.add(125)

        indexList.add(62)
        indexList.add(126)
        indexList.add(127)

        indexList.add(63)
        indexList.add(128)
        indexList.add(129)

        indexList.add(64)
        indexList.add(130)
        indexList.add(131)

        indexList.add(65)
        indexList.add(132)
        indexList.add(133)

        indexList.add(58)

        return getPath(indexList)
    }

    /**
     * Starts and ends on 108, so the nose outline closes.
     */
    private fun getNosePath(): Path {
        val indexList = mutableListOf<Int>()
        indexList.add(108)
        indexList.add(48)
        indexList.add(49)
        indexList.add(50)
        indexList.add(111)
        indexList.add(51)
        indexList.add(112)
        indexList.add(115)

        indexList.add(113)
        indexList.add(52)

        indexList.add(114)
        indexList.add(53)
        indexList.add(54)
        indexList.add(55)
        indexList.add(108)
        return getPath(indexList)
    }

    /**
     * Returns points in the order the indices are requested, with repeats kept. Indices at or past
     * the map's size add nothing, so the result can be shorter than indexList.
     */
    private fun getPointDataOrder(pointMap: Map<String, FacePoint>, indexList: List<Int>): MutableList<FacePoint> {
        val pointData = mutableListOf<FacePoint>()
        for (i in indexList) {
            // The whole map is scanned once for each requested index.
            for ((index, face) in pointMap.entries.withIndex()) {
                if (index == i) {
                    pointData.add(face.value)
                }
            }
        }
        return pointData
    }

    /**
     * Returns the selected points in map order, and each point appears at most once, even if its
     * index is listed twice.
     */
    private fun getPointData(pointMap: Map<String, FacePoint>, indexList: List<Int>): List<FacePoint> {
        val pointData = mutableListOf<FacePoint>()
        for ((index, face) in pointMap.entries.withIndex()) {
            if (indexList.contains(index)) {
                pointData.add(face.value)
            }
        }
        return pointData
    }

    // draws the first part of the outline, as far as the current progress reaches
    private fun getPath(indexList: List<Int>): Path {
        val pointData = getPointDataOrder(points, indexList)
        // For example, the 25-index face outline at progress 0.5 draws the first 12 points, and at
        // 1.0 it draws all 25.
        val drawSize = (indexList.size * progress).toInt()
        val path = Path()
        if (drawSize > 0) {
            for (i in 0..drawSize - 1) {
                // A requested position past the end of pointData throws here and is skipped, so
                // the path simply ends early.
                try {
                    val point = pointData.get(i)
                    if (i == 0) {
                        path.moveTo(point.x, point.y)
                    } else {
                        path.lineTo(point.x, point.y)
                    }
                } catch (t: Throwable) {

                }
            }
        }
        return path
    }

    @SuppressLint("SetTextI18n")
    private fun initAge() {
        var ageValue = age.toInt().toString()
        val ageList = getNumberList(ageValue)
        ageList.add(R.drawable.sui_age)
        binding.llAgeContain.removeAllViews()
        for (resId in ageList) {
            val imageView = ImageView(this)
            imageView.setImageResource(resId)
            binding.llAgeContain.addView(imageView)
        }
    }

    /**
     * Maps each character to an image resource, digits to their own drawable and anything else to
     * the point drawable. The caller appends the unit drawable afterwards.
     */
    internal fun getNumberList(string: String): ArrayList<Int> {
        val resList = arrayListOf<Int>()
        for (char in string) {
            val res = when (char) {
                '0' -> R.drawable._0_age
                '1' -> R.drawable._1_age
                '2' -> R.drawable._2_age
                '3' -> R.drawable._3_age
                '4' -> R.drawable._4_age
                '5' -> R.drawable._5_age
                '6' -> R.drawable._6_age
                '7' -> R.drawable._7_age
                '8' -> R.drawable._8_age
                '9' -> R.drawable._9_age
                else -> R.drawable._point_age
            }
            resList.add(res)
        }
        return resList
    }

    private lateinit var scanAnim: ValueAnimator

    private fun scanAnimImpl() {
        val top = -ScanUtils.dpToPxInt(111.0)
        val bottom = ScanUtils.dpToPxInt(230.0)
        // The top margin of ivScan runs from -111 dp down to 230 dp and back in 1.5 seconds, then
        // restarts without end.
        scanAnim = ValueAnimator.ofInt(top, bottom, top)
            .setDuration(1500)
        scanAnim.repeatCount = -1
        scanAnim.repeatMode = ValueAnimator.RESTART
        scanAnim.addUpdateListener {
            val value = it.animatedValue as Int
            val params = binding.ivScan.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = value
            binding.ivScan.layoutParams = params
        }
        scanAnim.start()
    }

    private fun stepAnimStart() {
        // Cancelling first means repeated onResume calls never leave two rotating animators
        // running.
        stepAnimCancel()
        // Spins all four stage icons together, one full turn per second, until stepAnimCancel is
        // called.
        stepAnim = ValueAnimator.ofFloat(0f, 360f)
            .setDuration(1000)
        stepAnim?.let { step ->
            step.addUpdateListener {
                val value = it.animatedValue as Float
                binding.iv1.rotation = value
                binding.iv2.rotation = value
                binding.iv3.rotation = value
                binding.iv4.rotation = value
            }
            step.repeatMode = ValueAnimator.RESTART
            step.repeatCount = -1
        }
        stepAnim?.start()
    }

    private fun stepAnimCancel() {
        stepAnim?.cancel()
    }

    override fun getBindView(): View {
        binding = ActivityAgeLoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        filePath = intent?.getStringExtra("path") ?: ""
        val op = BitmapFactory.Options()
        // The first decode reads only the image size and allocates no pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, op)
        op.inJustDecodeBounds = false
        println("qglog op.width=${op.outWidth} op.height=${op.outHeight}")
        // Images wider or taller than 2000 px are re-decoded with their longest side capped at
        // 2000 and saved as a temporary JPEG.
        if (op.outWidth > 2000 || op.outHeight > 2000) {
            val maxSize = 2000
            val jpegPath = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpeg").absolutePath
            val jpegBmp = BitmapUtils.decodeFileToMaxSide(filePath, maxSize)
            val saveRes = BitmapUtils.saveAsJpeg(jpegBmp, jpegPath)
            // filePath changes only if the save succeeds. Otherwise the full-size original is
            // used.
            if (saveRes) {
                filePath = jpegPath
            }
        }
    }

    override fun initView() {
        super.initView()
        EventLogger.logEvent("agecheck_face_page_show")
        launch {
            startTime = System.currentTimeMillis()
            // The progress timer starts before detection, so the stage display runs while faces
            // are being found.
            stepHandler.sendEmptyMessage(1)
            scanAnimImpl()

            // Shows the whole photo in the circle at once, before any landmarks are available.
            val bitmap = BitmapFactory.decodeFile(filePath)
            srcBitmapWidth = bitmap.width
            srcBitmapHeight = bitmap.height
            binding.ivImg.setImageBitmap(BitmapUtils.cropToCircle(bitmap))



            val faceFile = File(filePath)
            // Detection runs on the same file as every later decode, so the returned coordinates
            // are used as pixel positions without scaling.
            val faceList = RepairTaskRunner.detectFaces(faceFile)
            // A null or empty result shows a toast and finishes. The step timer's messages are
            // then cleared in onDestroy.
            if (faceList == null || faceList.isEmpty()) {
                ToastUtils.show("检测失败")
                finish()
                return@launch
            }
            this@AgeLoadingActivity.faceList = faceList
            println("qglog faceList.size=${faceList.size}")
            // Only a single face gets landmark dots, the outline animation and the live badge.
            // Several faces only get badge files.
            if (this@AgeLoadingActivity.faceList.size == 1) {
                points = this@AgeLoadingActivity.faceList[0].landmark150
                age = this@AgeLoadingActivity.faceList[0].age
                faceLocation = this@AgeLoadingActivity.faceList[0].location
                initAge()
                drawPoint()
                resultReady = true
            } else {
                initMultiAge(this@AgeLoadingActivity.faceList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // scanAnim is lateinit and is created inside the coroutine, so it may not exist yet if the
        // screen closes early.
        if (::scanAnim.isInitialized) {
            scanAnim.cancel()
        }
        // Clears pending ticks so that neither handler touches the views or starts the result
        // screen after destruction.
        stepHandler.removeCallbacksAndMessages(null)
        pathHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The icon rotation is paused here while the screen is in the background. The handler timers
     * keep running.
     */
    override fun onPause() {
        super.onPause()
        stepAnimCancel()
    }

    override fun onResume() {
        super.onResume()
        stepAnimStart()
    }

}
