/*
 * Walk-around area measurement by GPS: start records every position fix while the user walks
 * along the edge of a plot; stop closes the track, works out its area (positions projected to
 * metres around the first one) and the length of each side, draws the track as a picture and opens
 * MapGpsResultActivity ("path", "area" in square metres, "pathLength" one side length a line).
 * Leaving during a walk asks first (MapLeaveDialog).
 */
package com.obmeren.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.anim.anim
import app.util.BitmapUtils
import app.util.FileStorage
import app.util.ToastUtils
import com.obmeren.gr.master.databinding.ActivityMapGpsBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.MapLeaveDialog
import com.obmeren.util.NumberUtil
import java.io.File
import java.util.UUID
import kotlin.math.cos

/**
 * Receives the fixes itself as a LocationListener. points holds only the current walk, and
 * recording decides whether new fixes are kept and whether leaving needs a confirmation.
 */
class MapGpsActivity : MyBaseActivity(), LocationListener {

    private lateinit var binding: ActivityMapGpsBinding
    private lateinit var locationManager: LocationManager
    private val points = ArrayList<Location>()
    /**
     * True from start until a stop that succeeds.
     */
    private var recording = false

    override fun getBindView(): View {
        binding = ActivityMapGpsBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Asks for GPS fixes at most once per 1000 ms and 1 m of movement, delivered on the
            // main looper so onLocationChanged can update views. Updates run from this point
            // whether or not a walk is recording. If permission is missing, the toast shows, no
            // fixes arrive, and stop keeps asking for three positions.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1f, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            ToastUtils.show("请开启定位权限")
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { close() } }
        binding.tvStart.setOnClickListener {
            it.anim {
                if (recording) {
                    stop()
                } else {
                    // Each start drops the previous walk.
                    points.clear()
                    recording = true
                    binding.tvStart.text = "结束"
                }
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        // Fixes arriving before start or after stop are dropped.
        if (!recording) return
        points.add(location)
        var length = 0f
        // The walked length is summed again from the first fix on every update, along the open
        // track without the closing side: three fixes 10 m apart give 20 m.
        for (i in 1 until points.size) length += points[i - 1].distanceTo(points[i])
        binding.tvInfo.text = "已记录${points.size}个点，已走${NumberUtil.get2(length)}米"
    }

    private fun stop() {
        // With fewer than three fixes, recording goes on, so the user can keep walking.
        if (points.size < 3) {
            ToastUtils.show("请至少记录3个位置")
            return
        }
        recording = false
        binding.tvStart.text = "开始"
        val lat0 = points[0].latitude
        val lon0 = points[0].longitude
        // Flat projection around the first fix: the longitude difference in radians times the
        // 6371000 m radius times cos of the start latitude. Y is negated so north is up on the
        // downward-growing picture axis; 0.001° of latitude is about 111 m.
        val xs = points.map { Math.toRadians(it.longitude - lon0) * 6371000 * cos(Math.toRadians(lat0)) }
        val ys = points.map { -Math.toRadians(it.latitude - lat0) * 6371000 }
        val lengths = ArrayList<String>()
        // The modulo adds the closing side from the last fix back to the first, so n fixes give n
        // side lengths. These come from distanceTo, not from the projected coordinates.
        for (i in points.indices) lengths.add(NumberUtil.get2(points[i].distanceTo(points[(i + 1) % points.size])))
        val intent = Intent(this, MapGpsResultActivity::class.java)
        intent.putExtra("path", drawTrack(xs, ys))
        // The area is the shoelace formula over the projected metres.
        intent.putExtra("area", MapActivity.polygonArea(xs, ys).toFloat())
        intent.putStringArrayListExtra("pathLength", lengths)
        startActivity(intent)
    }

    /** Draws the closed track scaled into a square picture and returns the saved file's path. */
    private fun drawTrack(xs: List<Double>, ys: List<Double>): String {
        // Draws into an 800 px square with a 50 px margin. Both axes use the larger extent, so the
        // shape keeps its proportions, and the floor of 1.0 avoids dividing by zero when all fixes
        // coincide. A 350 m span gives a scale of 2 px per metre. stop only calls this with at
        // least three points, so the min and max calls have values.
        val size = 800
        val minX = xs.minOrNull()!!
        val minY = ys.minOrNull()!!
        val span = maxOf(xs.maxOrNull()!! - minX, ys.maxOrNull()!! - minY, 1.0)
        val scale = (size - 100) / span
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val path = Path()
        for (i in xs.indices) {
            val x = (50 + (xs[i] - minX) * scale).toFloat()
            val y = (50 + (ys[i] - minY) * scale).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE; style = Paint.Style.STROKE; strokeWidth = 6f })
        val file = File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        BitmapUtils.saveAsJpeg(bitmap, file.absolutePath)
        return file.absolutePath
    }

    /**
     * While a walk is recording, leaving asks through MapLeaveDialog and finishes only from its
     * leave callback.
     */
    private fun close() {
        if (recording) {
            MapLeaveDialog(object : MapLeaveDialog.Callback {
                override fun leave() {
                    finish()
                }
            }).show(supportFragmentManager, "")
        } else {
            finish()
        }
    }

    /**
     * Sends the back key through close, so it gets the same confirmation as the close button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the fix updates registered in initView.
        locationManager.removeUpdates(this)
    }
}
