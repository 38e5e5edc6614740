/*
 * Shows one page of the first-run guide. The page index picks a title, subtitle, description and
 * image for pages 0 through 3. Tapping skip turns off the guide setting, opens MainActivity and
 * finishes the hosting activity, so the guide cannot be returned to with back.
 */
package com.obmeren.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.FragmentSplashBinding;
import com.obmeren.ui.activity.MainActivity;
import com.obmeren.ui.base.BaseFragment;

import app.prefs.AppSettings;
import app.util.ScanUtils;

public class SplashFragment extends BaseFragment {


    private FragmentSplashBinding binding;

    // 当前是哪个界面
    private int position;

    /**
     * With no argument the fragment shows the first page, index 0.
     */
    public SplashFragment() {
        position = 0;
    }

    public SplashFragment(int position) {
        this.position = position;
    }

    /**
     * The guide flag is cleared before leaving, so the guide is not shown again.
     */
    private void onSkipClick(View v) {
        AppSettings.setFirstEnter(false);
        jumpMain();
    }

    /**
     * Indexes 0, 1 and 2 map to their own text. Any other value, including negatives and anything
     * above 3, falls through to the fourth page. The other text and image getters follow the same
     * rule.
     */
    private String get1Txt() {
        if (position == 0) {
            return "文件扫描";
        } else if (position == 1) {
            return "文字识别";
        } else if (position == 2) {
            return "计数扫描";
        } else {
            return "相机测距";
        }
    }

    private String get2Txt() {
        if (position == 0) {
            return "合同协议，秒变扫描件，简单分享";
        } else if (position == 1) {
            return "精准图片转文字";
        } else if (position == 2) {
            return "一键智能计算";
        } else {
            return "智能测出物体间距离";
        }
    }

    private String get3Txt() {
        if (position == 0) {
            return "“高清滤镜 一键去折痕，生成打印版图片， 支持PDF、Word等多种格式分享”";
        } else if (position == 1) {
            return "“无论是纸质文件、图片材料，都能快速转 化为文字，进行编辑”";
        } else if (position == 2) {
            return "统计物品数量，如：钢管、钢筋、圆木、方管等材料的精确化统计";
        } else {
            return "拍摄过程中选择两点，即可实时精准地测量出两点之间的距离";
        }
    }

    /**
     * Uses the same index mapping as the text getters, so the image always matches the texts.
     */
    private int getImgRes() {
        if (position == 0) {
            return R.drawable.img1_guide;
        } else if (position == 1) {
            return R.drawable.img2_guide;
        } else if (position == 2) {
            return R.drawable.img3_guide;
        } else {
            return R.drawable.img4_guide;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvSkip.setOnClickListener(v -> onSkipClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        binding.tv1.setText(get1Txt());
        binding.tv2.setText(get2Txt());
        binding.tv3.setText(get3Txt());

        // The image spans the full screen width, and its height is 1.196296 times that width. For
        // example, a 1080 px width gives (int)(1080 * 1.196296f) = 1291 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = ScanUtils.getScreenWidth();
        layoutParams.height = (int)(ScanUtils.getScreenWidth() * 1.196296f);
        binding.ivImg.setLayoutParams(layoutParams);
        binding.ivImg.setImageResource(getImgRes());
    }

    @Override
    public View layout() {
        binding = FragmentSplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Finishing the host activity after starting MainActivity removes the guide from the back
     * stack.
     */
    private void jumpMain() {
        Intent mainIntent = new Intent(App.context, MainActivity.class);
        startActivity(mainIntent);
        getActivity().finish();
    }
}
