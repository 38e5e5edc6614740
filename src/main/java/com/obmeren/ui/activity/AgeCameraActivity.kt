/*
 * Shows a camera preview for an age check, turns a captured or album-picked photo into a JPEG file
 * path, and hands that path to AgeLoadingActivity. initView measures the preview and sets the
 * facing and flash state, while initListener wires the buttons and the capture callback. The
 * callback decodes the bytes and mirrors them when facing is not 0. It then applies ScanUtils'
 * orientation fix, trims the image by showPercent and saves it into the temp directory. Album
 * results come back through onActivityResult, matched by albumCode, and the camera is started in
 * onResume and stopped in onPause.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.ViewTreeObserver
import app.anim.anim
import app.prefs.UseType
import app.util2.ThreadUtil
import app.util.BitmapUtils
import app.util.EventLogger
import app.util.FileStorage
import app.util.ScanUtils
import com.obmeren.App
import com.obmeren.camera.CameraView
import com.obmeren.camera.Utils
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityAgeCameraBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File
import java.util.UUID

class AgeCameraActivity : MyBaseActivity() {
    private lateinit var binding: ActivityAgeCameraBinding
    /**
     * Share of the preview height that is actually visible. It stays 1 until the first real
     * layout, so a photo taken before then is passed its full height.
     */
    private var showPercent = 1F
    /**
     * Request code for the album picker; onActivityResult only acts on results that carry this
     * code.
     */
    private val albumCode = 0x001

    private fun album() {
        EventLogger.logEvent("agecheck_click_album")
        val intent = Intent(App.context, AlbumActivity::class.java)
        // Limits the picker to one image, which matches onActivityResult reading only element 0 of
        // the returned list.
        intent.putExtra("maxCount", 1)
        startActivityForResult(intent, albumCode)
    }

    /**
     * Waits for layout because the view's size is 0 until it is measured. The listener removes
     * itself after the first non-zero size, so showPercent is set only once.
     */
    private fun calcPicPercent() {
        binding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = binding.cameraView.width
                val height = binding.cameraView.height
                if (width > 0 && height > 0) {
                    binding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Visible height is the screen height less 160 dp of bars. Example: a 2000 px
                    // screen, with 160 dp = 480 px at 3x density, and a 1800 px high preview give
                    // showPercent = 1520 / 1800 ≈ 0.84.
                    val showHeight =
                        ScanUtils.getScreenHeight().toFloat() - (Utils.dp2px(40.0 + 60.0 + 60.0)
                            .toFloat())
                    showPercent = showHeight / height
                }
            }
        })
    }

    private fun jumpLoading(path: String) {
        val intent = Intent(App.context, AgeLoadingActivity::class.java)
        intent.putExtra("path", path)
        startActivity(intent)
    }

    /**
     * Swaps facing between 0 and 1; any value other than 1 becomes 1.
     */
    private fun overTurn() {
        if (binding.cameraView.facing == 1) {
            binding.cameraView.facing = 0
        } else {
            binding.cameraView.facing = 1
        }
    }

    /**
     * Only syncs the icon and label to the current flash value without changing it; it is called
     * once from initView.
     */
    private fun setFlash() {
        if (binding.cameraView.flash == 0) {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close)
            binding.tvFlash.text = "关闭"
        } else {
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open)
            binding.tvFlash.text = "打开"
        }
    }

    private fun takePic() {
        EventLogger.logEvent("agecheck_take_photo")
        binding.cameraView.takePicture()
    }

    /**
     * Toggles flash between 0 and 2 and keeps the icon and label in step with the new value.
     */
    private fun turnFlash() {
        if (binding.cameraView.flash == 0) {
            binding.cameraView.flash = 2
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_open)
            binding.tvFlash.text = "打开"
        } else {
            binding.cameraView.flash = 0
            binding.ivFlash.setImageResource(R.drawable.flash_icon_camera_close)
            binding.tvFlash.text = "关闭"
        }
    }

    override fun getBindView(): View {
        binding = ActivityAgeCameraBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.cameraView.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                // Decoding, transforming and saving are handed to ThreadUtil.execute; returning early
                // from the block skips both the save and the jump.
                ThreadUtil.execute {
                    // A new random file name for each shot keeps captures from overwriting each
                    // other.
                    val path = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpeg").absolutePath
                    val bitmap = if (binding.cameraView.facing == 0) {
                        var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                        // A shot that cannot be decoded ends the block with no file written and no
                        // navigation.
                        if (bitmap == null) return@execute
                        if (ScanUtils.needsOrientationFix(data)) bitmap = ScanUtils.rotateBitmapRight(bitmap)
                        // Example: a 4000 px high photo with showPercent 0.84 passes 3360 to
                        // cropTop, matching the part the preview showed.
                        BitmapUtils.cropTop(bitmap, (bitmap.height * showPercent).toInt())
                    } else {
                        //自拍水平翻转
                        val src = BitmapFactory.decodeByteArray(data, 0, data.size)
                        if (src == null) return@execute
                        val matrix = Matrix()
                        // Scaling x by -1 mirrors the image left to right; the filter flag passed
                        // to createBitmap smooths the copy.
                        matrix.postScale(-1f, 1f)
                        var bitmap = Bitmap.createBitmap(
                            src, 0, 0,
                            src.width, src.height,
                            matrix, true
                        )
                        // Rotation runs after the mirror, but the check still reads the
                        // orientation from the original bytes.
                        if (ScanUtils.needsOrientationFix(data)) bitmap = ScanUtils.rotateBitmapRight(bitmap)
                        BitmapUtils.cropTop(bitmap, (bitmap.height * showPercent).toInt())
                    }
                    val result = BitmapUtils.saveAsJpeg(bitmap, path)
                    // The loading screen opens only when saving succeeded.
                    if (result) jumpLoading(path)
                }

            }
        })
        binding.ivClose.setOnClickListener {
            anim(it) {
                finish()
            }
        }
        binding.llFlash.setOnClickListener {
            anim(it) {
                turnFlash()
            }
        }
        binding.tvAlbum.setOnClickListener {
            anim(it) {
                album()
            }
        }
        binding.ivCamera.setOnClickListener {
            anim(it) {
                takePic()
            }
        }
        binding.tvOverTurn.setOnClickListener {
            anim(it) {
                overTurn()
            }
        }

        binding.tvPrivacy.setOnClickListener {
            anim(it) {
                ScanUtils.openPrivacyPolicy()
            }
        }
    }

    override fun initView() {
        super.initView()
        calcPicPercent()
        // Starts on facing 1, which takes the mirrored branch in the capture callback.
        binding.cameraView.facing = 1
        Utils.setCameraSize(binding.cameraView)
        setFlash()
        EventLogger.logEvent("agecheck_cam_show")
        UseType.setType(116)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing result intent is ignored.
        if (requestCode == albumCode && resultCode == RESULT_OK && data != null) {
            var path = data.getStringArrayListExtra("data")!![0]
            // WebP picks are re-encoded as a JPEG in the temp dir and the new path replaces the
            // old one; other formats are passed on unchanged.
            if (path.endsWith(".webp")) {
                val bitmap = BitmapFactory.decodeFile(path)
                path = File(FileStorage.getTempDir(), "${UUID.randomUUID()}.jpeg").absolutePath
                if (bitmap == null || !BitmapUtils.saveAsJpeg(bitmap, path)) return
            }
            jumpLoading(path)
        }
    }

    /**
     * The camera stops whenever the activity leaves the foreground and restarts in onResume, so
     * start and stop calls stay paired.
     */
    override fun onPause() {
        super.onPause()
        binding.cameraView.stop()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.start()
    }
}
