package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityRulerBinding;

/**
 * Screen "刻度尺" (屏幕测量长度). A ruler in millimetres drawn to the screen's real density (ydpi), along the left edge.
 */
public class RulerActivity extends BaseActivity<ActivityRulerBinding> {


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
        binding.ctl.setTitle("刻度尺");
        binding.ctl.setSubtitle("屏幕测量长度");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        binding.ruler.setImageBitmap(draw(metrics.ydpi / 25.4f, metrics.widthPixels, metrics.heightPixels, metrics.density));
    }

    /** Ticks every millimetre (longer at 5 and 10 mm) with centimetre numbers, for pxPerMm pixels per millimetre. */
    static Bitmap draw(float pxPerMm, int width, int height, float density) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        paint.setTextSize(14 * density);
        for (int mm = 0; mm * pxPerMm < height; mm++) {
            float y = mm * pxPerMm;
            float length = (mm % 10 == 0 ? 24 : mm % 5 == 0 ? 16 : 10) * density;
            canvas.drawLine(0, y, length, y, paint);
            if (mm % 10 == 0 && mm > 0) {
                canvas.drawText(String.valueOf(mm / 10), length + 4 * density, y + 5 * density, paint);
            }
        }
        return bitmap;
    }
}
