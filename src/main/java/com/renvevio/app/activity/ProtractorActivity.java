package com.renvevio.app.activity;

import android.Manifest;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityProtractorBinding;

import java.io.IOException;
import java.util.List;

import app.listeners.DispatchAdapter;
import permission.PermissionRequest;
import toast.ToastUtils;

/**
 * Screen "量角器" (测量角度). A protractor with two arms to drag, showing the angle between them; with the camera
 * permission it lies over the camera preview, so real objects can be measured.
 */
@SuppressWarnings("deprecation")
public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {

    private Camera camera;

    /** The permission answer: with the camera granted the preview appears under the protractor. */
    public static void handlePermissions(ProtractorActivity activity, List permissions, boolean all) {
        // Showing the SurfaceView lets its surface be created, and surfaceCreated then opens the
        // camera.
        if (permissions.contains(Manifest.permission.CAMERA)) {
            activity.binding.camera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Returns null without a back camera; it throws a RuntimeException if the camera is
            // busy or not allowed, and that is caught below.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates the preview for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showToast(context, "无法打开相机").show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released so other apps can use the camera; nulled so a second call does nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("量角器");
        binding.ctl.setSubtitle("测量角度");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Shows the angle with a degree sign on every change.
        binding.protractor.setOnAngleChangeListener(degrees -> binding.textview.setText(degrees + "°"));
        // The callback is registered before the permission request, so no surface event is missed.
        binding.camera.getHolder().addCallback(this);
        new PermissionRequest(this).permissions(new String[]{Manifest.permission.CAMERA}).request(new DispatchAdapter(0, this));
    }
}
