/*
 * Picks pictures from the device's image library (MediaStore), newest first, up to maxCount of
 * them. Confirm returns RESULT_OK with the chosen paths as the ArrayList<String> extra "data";
 * close returns without a result. The badge on a picked tile shows its order of choice.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.anim
import app.util.ToastUtils
import com.bumptech.glide.Glide
import com.obmeren.gr.master.databinding.ActivityAlbumBinding
import com.obmeren.gr.master.databinding.ItemAlbumBinding
import com.obmeren.ui.base.MyBaseActivity
import java.io.File

/**
 * Holds two path lists: images, the whole library in query order, and selected, the picks in the
 * order they were tapped. The adapter reads both on every bind, so each change to selected is
 * followed by a full rebind.
 */
class AlbumActivity : MyBaseActivity() {

    private lateinit var binding: ActivityAlbumBinding

    /**
     * Defaults to 1 when the extra is missing; a value of 1 makes clickImage replace the pick
     * instead of adding to it.
     */
    private var maxCount = 1
    private val images = ArrayList<String>()
    private val selected = ArrayList<String>()

    override fun getBindView(): View {
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        maxCount = intent.getIntExtra("maxCount", 1)
    }

    override fun initView() {
        super.initView()
        // Asks only for the DATA column, sorted by DATE_ADDED descending so the newest picture
        // comes first; use closes the cursor. A null cursor leaves images empty, so the grid shows
        // nothing and confirm can never return a result.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(0)
                // Rows with a null path or a file no longer on disk are skipped, so every tile has
                // a file Glide can load.
                if (path != null && File(path).exists()) images.add(path)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemAlbumBinding.inflate(layoutInflater, parent, false)
                // The holder keeps no fields; onBindViewHolder gets the item binding again through
                // bind on its itemView.
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun getItemCount() = images.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemAlbumBinding.bind(holder.itemView)
                val path = images[position]
                Glide.with(this@AlbumActivity).load(File(path)).into(item.ivImg)
                // The badge number is the pick's place in selected plus one: the second picture
                // tapped has index 1 and shows "2". Unpicked tiles get -1, which hides the
                // overlay.
                val index = selected.indexOf(path)
                item.rlSelect.visibility = if (index >= 0) View.VISIBLE else View.GONE
                item.tvNum.text = "${index + 1}"
                // The listener captures the path rather than the position, so a tap always refers
                // to the picture that was bound.
                item.root.setOnClickListener { clickImage(path) }
            }
        }
        showCount()
    }

    /**
     * Tapping a picked tile removes it, and later picks move up one place: with A, B, C picked,
     * removing A makes B show 1. When the limit is reached, a tap on an unpicked tile only shows
     * the toast and nothing changes.
     */
    private fun clickImage(path: String) {
        if (selected.contains(path)) {
            selected.remove(path)
        } else if (maxCount == 1) {
            selected.clear()
            selected.add(path)
        } else if (selected.size < maxCount) {
            selected.add(path)
        } else {
            ToastUtils.show("最多选择${maxCount}张")
        }
        // A full rebind is needed because one removal renumbers the badges on other tiles.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        showCount()
    }

    private fun showCount() {
        binding.tvConfirm.text = "确定(${selected.size}/$maxCount)"
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { it.anim { finish() } }
        binding.tvConfirm.setOnClickListener {
            it.anim {
                // An empty selection is ignored and the page stays open.
                if (selected.isEmpty()) return@anim
                setResult(RESULT_OK, Intent().putStringArrayListExtra("data", selected))
                finish()
            }
        }
    }
}
