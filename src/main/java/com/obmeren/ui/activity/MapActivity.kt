/*
 * Map area measurement. No map SDK is in the build, so the map is a plain stand-in surface drawn at
 * the scale a street map has at zoom 17 around the last known position (Web Mercator: 156543.03
 * m/px at the equator, times cos(latitude), over 2^17, per density pixel). Each tap adds a corner;
 * the enclosed area is shown as it grows. Done captures the surface with the shape and opens
 * MapResultActivity for a result (extras "path" and "area" in square metres); when it comes back
 * with "needRefresh" (retest) the shape is cleared for a new measurement.
 */
package com.obmeren.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import app.anim.anim
import app.util.BitmapUtils
import app.util.FileStorage
import app.util.ToastUtils
import com.obmeren.gr.master.databinding.ActivityMapBinding
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.util.NumberUtil
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow

class MapActivity : MyBaseActivity() {

    companion object {
        private const val requestMapResult = 0x002

        /** Shoelace area of a closed polygon whose corners are given in metres. */
        fun polygonArea(xs: List<Double>, ys: List<Double>): Double {
            var sum = 0.0
            for (i in xs.indices) {
                val j = (i + 1) % xs.size
                sum += xs[i] * ys[j] - xs[j] * ys[i]
            }
            return abs(sum) / 2
        }
    }

    private lateinit var binding: ActivityMapBinding
    private val points = ArrayList<PointF>()
    private var metersPerPixel = 1.0
    private lateinit var mapView: View

    override fun getBindView(): View {
        binding = ActivityMapBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        val lat = Math.toRadians(location?.latitude ?: 0.0)
        metersPerPixel = 156543.03392 * cos(lat) / 2.0.pow(17) / resources.displayMetrics.density
        mapView = object : View(this) {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE; strokeWidth = 4f }

            override fun onDraw(canvas: Canvas) {
                if (points.isEmpty()) return
                val path = Path()
                path.moveTo(points[0].x, points[0].y)
                for (p in points) path.lineTo(p.x, p.y)
                path.close()
                paint.style = Paint.Style.STROKE
                canvas.drawPath(path, paint)
                paint.style = Paint.Style.FILL
                for (p in points) canvas.drawCircle(p.x, p.y, 8f, paint)
            }
        }
        mapView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                points.add(PointF(event.x, event.y))
                refresh()
            }
            true
        }
        binding.flMap.addView(mapView)
        refresh()
    }

    private fun area(): Double = polygonArea(points.map { it.x * metersPerPixel }, points.map { it.y * metersPerPixel })

    private fun refresh() {
        mapView.invalidate()
        binding.tvArea.text = NumberUtil.get2(area()) + "平方米"
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.tvUndo.setOnClickListener {
            if (points.isNotEmpty()) points.removeAt(points.size - 1)
            refresh()
        }
        binding.tvClear.setOnClickListener {
            points.clear()
            refresh()
        }
        binding.tvDone.setOnClickListener { it.anim { done() } }
    }

    private fun done() {
        if (points.size < 3) {
            ToastUtils.show("请至少标记3个点")
            return
        }
        val file = File(FileStorage.getTempDir(), UUID.randomUUID().toString() + ".jpeg")
        BitmapUtils.saveAsJpeg(BitmapUtils.captureView(binding.flMap), file.absolutePath)
        val intent = Intent(this, MapResultActivity::class.java)
        intent.putExtra("path", file.absolutePath)
        intent.putExtra("area", area().toFloat())
        startActivityForResult(intent, requestMapResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestMapResult && resultCode == RESULT_OK && data?.getBooleanExtra("needRefresh", false) == true) {
            points.clear()
            refresh()
        }
    }
}
