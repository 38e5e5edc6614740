/*
 * State of one object-count result: the counted photo (padded by otherSize at both ends of its
 * long side), the counted points and the user's notes. Points are kept in the coordinates of the
 * counting request; ratio and offset map them onto the photo (photo = point * ratio, then shifted
 * by offset along the padded side). The result screen adds and removes points by tapping, draws
 * them with currentBitmap and saves the state with toJson, which ScannerCountInfo reads back.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF

import com.google.gson.Gson

object ScannerCountUtil {
    /**
     * The saved form of the state (init.json beside init.png).
     */
    class ScannerCountInfo(
        var offset: Float = 0f,
        var ratio: Float = 1f,
        var otherSize: Float = 0f,
        var info1: String = "",
        var info2: String = "",
        var info3: String = "",
        var points: List<PointF> = listOf(),
        var date: String = ""
    )

    private var info = ScannerCountInfo()
    private var initBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    private var current: Bitmap = initBitmap
    /** The points as update last set them, which reset goes back to. */
    private var startPoints: List<PointF> = listOf()
    private val points = ArrayList<PointF>()

    fun setInitBitmap(bitmap: Bitmap) {
        initBitmap = bitmap
        current = bitmap
    }

    fun setOffset(offset: Float) { info.offset = offset }
    fun setRatio(ratio: Float) { info.ratio = ratio }
    fun setOtherSize(otherSize: Float) { info.otherSize = otherSize }
    fun setInfo1(text: String) { info.info1 = text }
    fun setInfo2(text: String) { info.info2 = text }
    fun setInfo3(text: String) { info.info3 = text }
    fun setPoints(list: List<PointF>) { info.points = list }
    fun setDate(date: String) { info.date = date }

    fun info1() = info.info1
    fun info2() = info.info2
    fun otherSize() = info.otherSize

    /**
     * Takes the points set last as the result (and as what reset goes back to) and redraws.
     * newDate stamps the result with the current time; clearInfo empties the three notes.
     */
    fun update(newDate: Boolean, clearInfo: Boolean) {
        if (newDate) info.date = TimeFormatter.formatNowMinute()
        if (clearInfo) {
            info.info1 = ""
            info.info2 = ""
            info.info3 = ""
        }
        startPoints = info.points.map { PointF(it.x, it.y) }
        reset()
    }

    /** Drops the user's changes: back to the points of the last update. */
    fun reset() {
        points.clear()
        points.addAll(startPoints.map { PointF(it.x, it.y) })
        redraw()
    }

    /** The padding lies left and right when the photo is wider than high, else above and below. */
    fun isHorizontal() = initBitmap.width > initBitmap.height

    /** The most points one result may hold. */
    fun maxPoints() = 999

    fun resultList(): List<PointF> = points

    /** The photo with the points drawn on it. */
    fun currentBitmap() = current

    /** The photo without points, saved as init.png. */
    fun resultBitmap() = initBitmap

    fun canRemovePoint(x: Float, y: Float) = nearest(x, y) != null

    /** Removes the point drawn under the tap at (x, y), in photo pixels. */
    fun removePoint(x: Float, y: Float) {
        nearest(x, y)?.let { points.remove(it) }
        redraw()
    }

    /** Adds a point where the photo was tapped, at (x, y) in photo pixels. */
    fun addPoint(x: Float, y: Float) {
        val (dx, dy) = shift()
        points.add(PointF((x - dx) / info.ratio, (y - dy) / info.ratio))
        redraw()
    }

    fun toJson(): String = Gson().toJson(
        ScannerCountInfo(info.offset, info.ratio, info.otherSize, info.info1, info.info2, info.info3, ArrayList(points), info.date)
    )

    private fun shift() = if (isHorizontal()) Pair(info.offset, 0f) else Pair(0f, info.offset)

    private fun radius() = maxOf(4f, maxOf(initBitmap.width, initBitmap.height) / 60f)

    private fun onPhoto(p: PointF): PointF {
        val (dx, dy) = shift()
        return PointF(p.x * info.ratio + dx, p.y * info.ratio + dy)
    }

    private fun nearest(x: Float, y: Float): PointF? {
        val r = radius()
        val distance = { p: PointF -> onPhoto(p).let { (it.x - x) * (it.x - x) + (it.y - y) * (it.y - y) } }
        return points.minByOrNull(distance)?.takeIf { distance(it) <= r * r }
    }

    private fun redraw() {
        val bitmap = initBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 200, 83) }
        val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = radius() / 4
        }
        for (p in points) {
            val q = onPhoto(p)
            canvas.drawCircle(q.x, q.y, radius(), fill)
            canvas.drawCircle(q.x, q.y, radius(), ring)
        }
        current = bitmap
    }
}
