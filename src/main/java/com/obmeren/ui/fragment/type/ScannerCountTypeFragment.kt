/*
 * One tab of the counting screen: the counting scenes of category index (the index-th scene map
 * of the "count" config), each with its picture and title. Tapping a scene opens the camera in
 * counting mode (type 104) for that scene's api.
 */
package com.obmeren.ui.fragment.type

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.bumptech.glide.Glide
import com.obmeren.App
import com.obmeren.bean.Bean
import com.obmeren.bean.ScanCountTypeResponse
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.databinding.FragmentScannerCountTypeBinding
import com.obmeren.gr.master.databinding.ItemScannerCountTypeBinding
import com.obmeren.ui.activity.CameraActivity
import com.obmeren.ui.base.BaseFragment

class ScannerCountTypeFragment() : BaseFragment() {

    /** index and response travel in the arguments, so the system can recreate the tab. */
    constructor(index: Int, response: ScanCountTypeResponse) : this() {
        arguments = bundleOf("index" to index, "response" to ApiClient.toJson(response))
    }

    private lateinit var binding: FragmentScannerCountTypeBinding

    override fun layout(): View {
        binding = FragmentScannerCountTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val response = ApiClient.parseJson(requireArguments().getString("response"), ScanCountTypeResponse::class.java)
        val scenes = response.scences[requireArguments().getInt("index")].values.toList()
        binding.recyclerView.layoutManager = LinearLayoutManager(App.context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<SceneHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneHolder =
                SceneHolder(ItemScannerCountTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount(): Int = scenes.size

            override fun onBindViewHolder(holder: SceneHolder, position: Int) {
                val bean = scenes[position]
                holder.item.tvName.text = bean.title
                holder.item.tvDesc.visibility = View.GONE
                Glide.with(this@ScannerCountTypeFragment).load(bean.img_url).into(holder.item.ivImg)
                holder.item.root.setOnClickListener { openCamera(bean) }
            }
        }
    }

    private fun openCamera(bean: Bean) {
        val intent = Intent(App.context, CameraActivity::class.java)
        intent.putExtra(protoConstants.type_key, 104)
        intent.putExtra("api", bean.api)
        startActivity(intent)
    }

    class SceneHolder(val item: ItemScannerCountTypeBinding) : RecyclerView.ViewHolder(item.root)
}
