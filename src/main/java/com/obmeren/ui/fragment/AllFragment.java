/*
 * Drives the main screen's bottom bar: three tabs swap preallocated child fragments into the
 * contain view, and the camera button opens CameraActivity directly or through MainActivity's
 * permission request. click(type) is the single dispatcher; tab clicks add a vibration, and the
 * camera click logs an event and marks the click in AppSettings. After layout the bar width and
 * camera margin are sized from the screen width, the main tab is selected, and in the target
 * channel a logged-out user is sent to login.
 */
package com.obmeren.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.gr.master.databinding.FragmentAll2Binding;
import com.obmeren.ui.activity.CameraActivity;
import com.obmeren.ui.activity.MainActivity;
import com.obmeren.ui.base.BaseFragment;

import app.prefs.AppSettings;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.ChannelUtil;
import app.util.EventLogger;
import app.util.LoginHelper;
import app.util.ScanUtils;
import app.util.VibrationHelper;

import java.util.HashMap;
import java.util.Map;

public class AllFragment extends BaseFragment {

    private FragmentAll2Binding binding;
    /**
     * Created once with this fragment and reused, so switching tabs puts the same instances back
     * into the container.
     */
    public MainFragment2 mainFragment = new MainFragment2();
    public FileFragment docFragment = new FileFragment();
    public ProfileFragment profileFragment = new ProfileFragment();
    /**
     * Type codes understood by click(); only type_doc is static, so it can be referenced without
     * an instance.
     */
    public final int type_camera = 2;
    public final int type_main = 4;
    public final static int type_doc = 5;
    public final int type_profile = 6;

    @Override
    public View layout() {
        binding = FragmentAll2Binding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.rlMain.setOnClickListener(this::onMainTabClick);
        binding.rlDoc.setOnClickListener(this::onDocTabClick);
        binding.rlProfile.setOnClickListener(this::onProfileTabClick);
        binding.ivCamera.setOnClickListener(this::onCameraClick);
    }

    private void onMainTabClick(View view) {
        VibrationHelper.vibrate2();
        click(type_main);
    }

    private void onDocTabClick(View view) {
        VibrationHelper.vibrate2();
        click(type_doc);
    }

    private void onProfileTabClick(View view) {
        VibrationHelper.vibrate2();
        click(type_profile);
    }

    private void onCameraClick(View view) {
        EventLogger.logEvent("main_page_user_click_camera");
        click(type_camera);
        AppSettings.markClickCamera();
    }

    @Override
    public void initView() {
        super.initView();
        // Opens the camera at setup when AppSettings asks for it; this leaves the selected tab
        // unchanged.
        if (AppSettings.isOpenCamera()) {
            click(type_camera);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posted so the resizing runs after layout, when the views have layout params to change.
        binding.llBottom.post(this::adjustBottomWidth);
        binding.ivCamera.post(this::adjustCameraMargin);

        // The main tab is always the first selection.
        click(type_main);

        if (!UserSettings.isLogin() && ChannelUtil.isTargetChannel()) {
            LoginHelper.checkAndLogin(false, null);
        }
    }

    /**
     * Gives the bar 72.3% of the screen width, e.g. 1080 px yields (int) 780.84 = 780 px; the cast
     * requires the parent to be a RelativeLayout.
     */
    private void adjustBottomWidth() {
        ViewGroup.LayoutParams layoutParams = binding.llBottom.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).width = (int) (ScanUtils.getScreenWidth() * 0.723f);
        binding.llBottom.setLayoutParams(layoutParams);
    }

    /**
     * Sets the camera's right margin to 7.6% of the screen width, e.g. 1080 px yields (int) 82.08
     * = 82 px.
     */
    private void adjustCameraMargin() {
        ViewGroup.LayoutParams layoutParams = binding.ivCamera.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).rightMargin = (int) (ScanUtils.getScreenWidth() * 0.076);
        binding.ivCamera.setLayoutParams(layoutParams);
    }

    /**
     * Each tab branch sets all three icons and labels, highlighting only the chosen one in #4362BC
     * and the rest in #2F2F2F, then replaces the container's fragment; commitAllowingStateLoss
     * lets it commit even after state is saved. The camera branch leaves tabs and fragment alone,
     * and unknown types do nothing.
     */
    public void click(int type) {

        String unSelectedColor = "#2F2F2F";
        String selectedColor = "#4362BC";

        if (type == type_main) {
            binding.ivMain.setImageResource(R.drawable.home_icon_home_press);
            binding.ivDoc.setImageResource(R.drawable.find_icon_home_default);
            binding.ivProfile.setImageResource(R.drawable.me_icon_home_default2);
            binding.tvMain.setTextColor(Color.parseColor(selectedColor));
            binding.tvDoc.setTextColor(Color.parseColor(unSelectedColor));
            binding.tvProfile.setTextColor(Color.parseColor(unSelectedColor));
            getChildFragmentManager().beginTransaction().replace(R.id.contain, mainFragment).commitAllowingStateLoss();
        } else if (type == type_camera) {
            //打开相机不动fragment

            if (getActivity() == null) {
                return;
            }

            MainActivity mainActivity = (MainActivity) getActivity();

            boolean allAllow = mainActivity.allAllow();
            if (allAllow) {
                toCamera();
            } else {
                // With permissions missing, the target class and type parameter are stored on
                // MainActivity before requesting (and no earlier tile's funcType is left to win over
                // them); the type falls back to 1 when selectType is not positive.
                mainActivity.funcType = -1;
                mainActivity.jumpClass = CameraActivity.class;
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put(protoConstants.type_key, mainActivity.selectType > 0 ? mainActivity.selectType : 1);
                mainActivity.jumpParams = objectMap;
                mainActivity.requestPermission();
            }

        } else if (type == type_doc) {
            binding.ivMain.setImageResource(R.drawable.home_icon_home_default);
            binding.ivDoc.setImageResource(R.drawable.find_icon_home_press);
            binding.ivProfile.setImageResource(R.drawable.me_icon_home_default2);
            binding.tvMain.setTextColor(Color.parseColor(unSelectedColor));
            binding.tvDoc.setTextColor(Color.parseColor(selectedColor));
            binding.tvProfile.setTextColor(Color.parseColor(unSelectedColor));
            getChildFragmentManager().beginTransaction().replace(R.id.contain, docFragment).commitAllowingStateLoss();
        } else if (type == type_profile) {
            binding.ivMain.setImageResource(R.drawable.home_icon_home_default);
            binding.ivDoc.setImageResource(R.drawable.find_icon_home_default);
            binding.ivProfile.setImageResource(R.drawable.me_icon_home_press2);
            binding.tvMain.setTextColor(Color.parseColor(unSelectedColor));
            binding.tvDoc.setTextColor(Color.parseColor(unSelectedColor));
            binding.tvProfile.setTextColor(Color.parseColor(selectedColor));
            getChildFragmentManager().beginTransaction().replace(R.id.contain, profileFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Forwards only to the main tab's fragment, whether or not it is the one shown.
     */
    public void resumeData() {
        mainFragment.resumeData();
    }

    /**
     * Starts CameraActivity with the camera transition; the type extra is selectType when
     * positive, else UseType.loadSavedType(), unlike the fallback of 1 in click().
     */
    public void toCamera() {

        if (getActivity() == null) {
            return;
        }

        MainActivity mainActivity = (MainActivity) getActivity();

        EventLogger.logEvent(protoConstants.app_user_click_camera);
        Intent intent = new Intent(App.context, CameraActivity.class);
        intent.putExtra(protoConstants.type_key, mainActivity.selectType > 0 ? mainActivity.selectType : UseType.loadSavedType());
        startActivity(intent);
        mainActivity.overridePendingTransition(R.anim.camera_in, R.anim.camera_out);
    }
}
