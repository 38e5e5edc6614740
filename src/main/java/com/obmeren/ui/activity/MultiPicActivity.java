/*
 * Shows each image in the storage image folder as a swipeable page, and lets the user delete or
 * crop the visible one, open the camera, or send all images for recognition. loadPics rebuilds
 * picItems from the folder and resets the pager, while oldPosition tracks the visible page for
 * delete and crop. Recognition goes through CommonUtils behind a loading dialog.
 * CompletionReceiver handles the success or failure broadcast: it closes this screen and opens
 * either the result screen or the camera.
 */
package com.obmeren.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.CommonUtils;
import app.config.ConfigValues;
import app.base.BaseActivity;
import app.dialog.LoadingDialog;
import app.prefs.UseType;
import app.storage.StorageUtil;
import app.util.ToastUtils;

import com.obmeren.App;
import com.obmeren.R;

import java.io.File;
import java.util.ArrayList;

public class MultiPicActivity extends BaseActivity {

    public RelativeLayout backLayout;
    public ViewPager mViewPager;

    public PicPagerAdapter picPagerAdapter;
    public ArrayList<PicItem> picItems = new ArrayList<>();

    public RelativeLayout deleteLayout;
    public RelativeLayout cameraLayout;
    public RelativeLayout modifyLayout;
    public RelativeLayout submitLayout;

    /**
     * Set by onPageSelected and reset to 0 after each reload, so delete and crop act on the image
     * currently on screen.
     */
    public int oldPosition = 0;

    /**
     * Pairs a page view, inflated once per load, with the absolute path of its image;
     * instantiateItem adds that same view to the pager.
     */
    public class PicItem {
        public View view;
        public String path;//地址

        public PicItem(View view, String path) {
            this.view = view;
            this.path = path;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver stays registered while this screen is paused, so a result sent meanwhile is
        // still received. It is unregistered in onDestroy.
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the null check skips that case.
        if (completionReceiver != null) {
            App.appContext.unregisterReceiver(completionReceiver);
            completionReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Images are reloaded on every resume, so the pager matches the folder after returning
        // from another screen.
        super.onResume();
        //监听是否完成的广播
        IntentFilter completeFilter = new IntentFilter();
        // Both outcomes go to one receiver, which tells them apart by action.
        completeFilter.addAction(ConfigValues.actionRecognizeSuccess);
        completeFilter.addAction(ConfigValues.actionRecognizeFailed);
        // A receiver is created on the first resume only. The field keeps the one that onDestroy
        // must unregister.
        if (completionReceiver == null) {
            completionReceiver = new CompletionReceiver();
            App.appContext.registerReceiver(completionReceiver, completeFilter);
        }
        //进入后先加载图片
        loadPics();
    }

    @Override
    public void initData() {
        //返回
        backLayout.setOnClickListener(v -> finish());
        //滑动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //删除按钮
        deleteLayout.setOnClickListener(v -> {
            // Deletes the visible page's file and reloads from the folder; the pager returns to
            // the first page, and if no image is left, loadPics closes the screen.
            File fileItem = new File(picItems.get(oldPosition).path);
            fileItem.delete();
            loadPics();
        });
        //相机
        cameraLayout.setOnClickListener(v -> {
            Intent goCamera = new Intent(App.appContext, CameraActivity.class);
            startActivity(goCamera);
        });
        //裁剪
        modifyLayout.setOnClickListener(v -> {
            //单个裁剪
            Intent intent = new Intent(App.appContext, MultiCropActivity.class);
            // The crop screen receives the visible image's path under the key originPath.
            intent.putExtra("originPath", picItems.get(oldPosition).path);
            startActivity(intent);
        });
        //识别按钮
        submitLayout.setOnClickListener(v -> {
            // The dialog is kept in LoadingDialog.current, and the receiver calls
            // LoadingDialog.dismissLoading on either outcome.
            LoadingDialog.current = new LoadingDialog();
            LoadingDialog.current.show(MultiPicActivity.this.getSupportFragmentManager(), "");

            // Paths are collected in pager order, which is the order of the folder listing.
            ArrayList<String> imagePaths = new ArrayList<>();
            for (PicItem picItem : picItems) {
                imagePaths.add(picItem.path);
            }

            //去识别
            if (CommonUtils.errorCode == 100001) {
                CommonUtils.recognizeImagesAccurate(App.appContext, false, imagePaths);
            } else {
                CommonUtils.recognizeHandwriting(false, imagePaths);
            }
        });
    }

    @Override
    public void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is created here but attached only in loadPics, once at least one image
        // exists.
        picPagerAdapter = new PicPagerAdapter();

        deleteLayout = (RelativeLayout) findViewById(R.id.delete_layout);
        cameraLayout = (RelativeLayout) findViewById(R.id.camera_layout);
        modifyLayout = (RelativeLayout) findViewById(R.id.modify_layout);
        submitLayout = (RelativeLayout) findViewById(R.id.submit_layout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_pic;
    }

    /**
     * 加载数据
     */
    public void loadPics() {
        // Clearing first keeps deleted files out of the new list; each file then gets a freshly
        // inflated page view.
        picItems.clear();
        //遍历文档，把文档列出来
        File[] files = StorageUtil.getImageDir().listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                View view = View.inflate(App.appContext, R.layout.item_page, null);
                PicItem picItem = new PicItem(view, files[i].getAbsolutePath());
                picItems.add(picItem);
            }
        }

        //如果没有剩余图片，则返回
        if (picItems.size() == 0) {
            finish();
            return;
        }
        // Setting the adapter again, rather than notifying it, rebuilds every page from the new
        // list; oldPosition is reset to match the pager's first page.
        mViewPager.setAdapter(picPagerAdapter);
        oldPosition = 0;
    }

    /**
     * ViewPager适配器
     */
    public class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the same PicItem view be added again if the pager recreates
            // that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Glide loads the path with neither disk nor memory caching, so a file rewritten at
            // the same path shows its current contents.
            PicItem picItem = picItems.get(position);

            View view = picItem.view;
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

            //显示照片
            Glide.with(MultiPicActivity.this)
                    .load(new File(picItem.path))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView);

            container.addView(view);
            return view;
        }
    }

    //识别结果广播
    public CompletionReceiver completionReceiver;

    /**
     * Handles the two recognition outcomes; in both cases it dismisses the loading dialog and
     * closes this screen before opening the next one.
     */
    public class CompletionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than success is handled as failure; the filter admits only the two
            // recognition actions.
            if (TextUtils.equals(intent.getAction(), ConfigValues.actionRecognizeSuccess)) {
                LoadingDialog.dismissLoading();
                //成功，跳转到结果页
                finish();
                // The result screen shows the text held in UseType.
                UseType.setName(CommonUtils.recognizedText);

                // The text for the result screen has already been stored in UseType before this
                // start.
                Intent resultIntent = new Intent(App.appContext, ResultActivity.class);
                startActivity(resultIntent);
            } else {
                //识别转换失败
                LoadingDialog.dismissLoading();
                //返回拍摄页
                finish();

                // On failure the user is sent back to the camera to retake the images, and the
                // toast is shown after that screen is started.
                Intent cameraIntent = new Intent(App.appContext, CameraActivity.class);
                startActivity(cameraIntent);

                ToastUtils.show("识别失败，请重试");
            }

        }
    }
}
