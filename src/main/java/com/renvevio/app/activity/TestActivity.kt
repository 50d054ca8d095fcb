/*
 * Runs a test screen that shows a full-width floating panel and lets the user reshape it live.
 * Tapping button1 fills in the float window config, then creates the panel, hands the builder to a
 * PermissionFragment when overlay permission is missing, or reports failure; the first tap also
 * registers a battery receiver, which onDestroy unregisters. The three seek bars and both image
 * pickers reach the panel only through FloatWindow.getFloatView(), so they do nothing until a
 * panel exists. button2 runs a permission request that, on permanent denial, opens the system
 * settings page for the denied permissions.
 */
package com.renvevio.app.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.battery.BatteryPanel
import com.google.android.material.card.MaterialCardView
import com.lzf.easyfloat.data.FloatConfig
import com.renvevio.app.R
import com.renvevio.app.base.BaseActivity
import com.renvevio.app.databinding.ActivityTestBinding
import floatcallback.FloatCallbacks
import floatenums.ShowMode
import floatenums.SideMode
import floatpermission.PermissionFragment
import floatwindow.FloatWindow
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import permission.PermissionCallback
import permission.PermissionRequest
import permission.PermissionSettings
import toast.ToastUtils
import utils.DisplayUtils
import utils.UriUtils

class TestActivity: BaseActivity<ActivityTestBinding>() {
    /**
     * Passed as a whole to PermissionRequest in request; it holds the single overlay permission.
     */
    private val permissions = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)

    /**
     * Stays null until the first showFloatWindow tap; once set, it marks that the battery receiver
     * is registered, and both showFloatWindow and onDestroy check it.
     */
    private var batteryPanel: BatteryPanel? = null

    override fun onDestroy() {
        // Pairs with registerReceiver in showFloatWindow; if no panel was ever created, nothing
        // was registered and the let is skipped.
        batteryPanel?.let { context.unregisterReceiver(it.receiver) }
        super.onDestroy()
    }

    private fun request(view: View) {
        val permissionRequest = PermissionRequest(this)
        permissionRequest.permissions(permissions)
        permissionRequest.request(object : PermissionCallback {
            override fun onDenied(list: ArrayList<String>, never: Boolean) {
                // Only permanent denial is handled; a plain denial ends with no feedback.
                if (never) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    val context = this@TestActivity.context
                    // 从 Context 中查找所在的 Activity
                    var activity: Activity? = null
                    var baseContext: Context? = context
                    // Unwraps the ContextWrapper chain: a wrapper around a wrapper around an
                    // Activity reaches the Activity in two steps, while a context that is neither
                    // a wrapper nor an Activity ends the loop with activity still null.
                    while (baseContext != null) {
                        if (baseContext is Activity) {
                            activity = baseContext
                            break
                        }
                        baseContext = if (baseContext is ContextWrapper) baseContext.baseContext else null
                    }
                    if (activity != null) {
                        // Launching for result with code 1025 lets the outcome come back to that
                        // activity; the return skips the fallback below.
                        activity.startActivityForResult(PermissionSettings.getSettingsIntent(activity, list), 1025)
                        return
                    }
                    val intent = PermissionSettings.getSettingsIntent(context, list)
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    return
                }
            }

            override fun onGranted(list: ArrayList<String>, allGranted: Boolean) {
                // The toast shows only when every requested permission was granted; partial grants
                // stay silent.
                if (allGranted) {
                    ToastUtils.makeText(this@TestActivity, "获取权限成功").show()
                }
            }
        })
    }

    private fun onNavigationClick(view: View){
        onBackPressed()
    }

    fun onEmptyClick(view: View){

    }

    private fun showFloatWindow(view: View) {
        // Prefers an Activity context; otherwise uses the Activity held by topActivity, and falls back to
        // context when that yields null.
        val builder = if (context is Activity) {
            FloatWindow.Builder(context)
        } else {
            FloatWindow.Builder(
                (kotlinx.coroutines.internal.TopActivityHolder.topActivity?.get() as Activity?) ?: context
            )
        }
        // Every setting below is written straight onto the builder's config, which the create step
        // reads afterwards.
        val config: FloatConfig = builder.config
        config.layoutId = R.layout.layout_panel
        config.invokeView = androidx.concurrent.futures.FloatViewSetup(5)
        config.immersionStatusBar = true
        config.showPattern = ShowMode.ALL_TIME
        config.sidePattern = SideMode.RESULT_HORIZONTAL
        config.floatTag = "test"
        config.dragEnable = false
        config.hasEditText = false
        // With widthMatch set and offset (0,0), this gravity pins the panel across the top edge of
        // the screen.
        config.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        config.offsetPair = Pair(0, 0)
        config.widthMatch = true
        config.heightMatch = false
        config.floatAnimator = null
        config.displayHeight = androidx.constraintlayout.core.UsableDisplayHeight()
        config.callbacks = object : FloatCallbacks {}
        // There are three outcomes: with no layout, the builder reports failure; with any show
        // mode other than CURRENT_ACTIVITY, overlay permission is needed first; with
        // CURRENT_ACTIVITY, the panel is created at once. Since ALL_TIME is set above, the
        // permission branch is the one taken.
        if (config.layoutId == null && config.layoutView == null) {
            builder.onCreateFailed("No layout exception. You need to set up the layout file.")
        } else if (config.showPattern != ShowMode.CURRENT_ACTIVITY) {
            val builderContext = builder.context
            if (!kotlinx.coroutines.internal.OverlayPermission.canDrawOverlays(builderContext)) {
                if (builderContext is Activity) {
                    // The builder is kept in a static field for the fragment to pick up. The
                    // fragment is tagged with the activity's localClassName, and
                    // commitAllowingStateLoss lets the add go through even after the state is
                    // saved.
                    PermissionFragment.pendingBuilder = builder
                    builderContext.fragmentManager.beginTransaction()
                        .add(PermissionFragment(), builderContext.localClassName)
                        .commitAllowingStateLoss()
                } else {
                    builder.onCreateFailed("Context exception. Request Permission need to pass in a activity context.")
                }
            } else {
                builder.createFloat()
            }
        } else {
            builder.createFloat()
        }
        // One battery receiver for the screen: registered on the first tap, unregistered in onDestroy.
        if (batteryPanel != null) {
            return
        }
        val batteryPanel = BatteryPanel(context)
        this.batteryPanel = batteryPanel
        batteryPanel.listener = `TestActivity$1`(this@TestActivity)
        val receiver = batteryPanel.receiver
        // If the panel has no receiver, nothing is registered.
        if (receiver != null) {
            // The panel's receiver gets level changes, low/okay warnings and charger
            // connect/disconnect events.
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            }
            context.registerReceiver(
                receiver,
                intentFilter
            )
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {

        // 沉浸式状态栏配置
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.statusBarColor(android.R.color.transparent)
        immersionBar.transparentStatusBar()
        // uiMode must equal night|normal exactly to turn dark font off. For example,
        // UI_MODE_NIGHT_YES|UI_MODE_TYPE_NORMAL gives false and so light text, while a day mode or
        // any other UI type gives true.
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != (Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL))
        immersionBar.init()
        // This runs after the immersion setup has claimed the toolbar as its title bar.
        setSupportActionBar(binding.toolbar)
        binding.apply {
            ctl.title = "模拟刘海屏"
            ctl.subtitle = "假装是个刘海屏"
            toolbar.setNavigationOnClickListener(this@TestActivity::onNavigationClick)
            button1.setOnClickListener(this@TestActivity::showFloatWindow)
            button2.setOnClickListener(this@TestActivity::request)
            seekbar1.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(bar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                    FloatWindow.getFloatView()?.apply {
                        // Each seek bar handler starts a delayed transition on the panel root
                        // before changing the params, so AutoTransition animates from the old
                        // layout to the new one. The cast assumes the float root is a ViewGroup.
                        TransitionManager.beginDelayedTransition(this as ViewGroup, AutoTransition())
                        val layoutParams = findViewById<View>(R.id.content).layoutParams as LinearLayoutCompat.LayoutParams
                        // The bar progress is treated as dp and converted to pixels for the
                        // content width.
                        layoutParams.width = DisplayUtils.dp2px(this@TestActivity.context, bar.progress)
                        // Assigning the params back is what schedules a new layout; changing the
                        // object alone would not re-measure the view.
                        findViewById<View>(R.id.content).layoutParams = layoutParams
                    }
                }

                override fun onStartTrackingTouch(bar: DiscreteSeekBar) {}

                override fun onStopTrackingTouch(bar: DiscreteSeekBar) {}
            })
            seekbar2.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(bar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                    FloatWindow.getFloatView()?.apply {
                        TransitionManager.beginDelayedTransition(this as ViewGroup, AutoTransition())
                        val layoutParams = findViewById<View>(R.id.content).layoutParams as LinearLayoutCompat.LayoutParams
                        layoutParams.height = DisplayUtils.dp2px(this@TestActivity.context, bar.progress)
                        findViewById<View>(R.id.content).layoutParams = layoutParams
                        val child = findViewById<MaterialCardView>(R.id.content)
                        // Every corner gets a radius of half the height, which turns the card into
                        // a pill; a height of 40 dp gives 20 dp corners.
                        DisplayUtils.setCorner(this@TestActivity.context, child,
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress) / 2,
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress) / 2,
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress) / 2,
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress) / 2)
                    }
                }

                override fun onStartTrackingTouch(bar: DiscreteSeekBar) {}

                override fun onStopTrackingTouch(bar: DiscreteSeekBar) {}
            })
            seekbar3.setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(bar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
                    FloatWindow.getFloatView()?.apply {
                        TransitionManager.beginDelayedTransition(this as ViewGroup, AutoTransition())
                        val layoutParams = findViewById<View>(R.id.content).layoutParams as LinearLayoutCompat.LayoutParams
                        // The same converted value is applied to all four margins, so the content
                        // is inset evenly inside the panel.
                        layoutParams.setMargins(DisplayUtils.dp2px(this@TestActivity.context, bar.progress),
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress),
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress),
                            DisplayUtils.dp2px(this@TestActivity.context, bar.progress))
                        findViewById<View>(R.id.content).layoutParams = layoutParams
                    }
                }

                override fun onStartTrackingTouch(bar: DiscreteSeekBar) {}

                override fun onStopTrackingTouch(bar: DiscreteSeekBar) {}
            })

            // The result API requires launchers to be registered before the activity reaches
            // STARTED; registering inside a click handler would throw.
            val pickMedia = registerForActivityResult(ActivityResultContracts.GetContent()){ uri ->
                setLeftImage(uri)
            }
            left.setOnClickListener { v ->
                launchLeftImagePicker(pickMedia, v)
            }

            val rightPickMedia = registerForActivityResult(ActivityResultContracts.GetContent()){ uri->
                setRightImage(uri)
            }
            right.setOnClickListener { v ->
                launchRightImagePicker(rightPickMedia, v)
            }
        }
    }

    @JvmName("launchLeftImagePickerFor")
    private fun launchLeftImagePicker(pickMedia: ActivityResultLauncher<String>, view: View?){
        // The MIME filter limits the picker to images; the chosen Uri arrives in the callback
        // registered in initActivity.
        pickMedia.launch("image/*")
    }

    private fun setLeftImage(uri: Uri?){
        // A cancelled pick delivers null, which is ignored.
        if(uri == null)return
        FloatWindow.getFloatView()?.apply {
            // The Uri is turned into a file path and decoded; if decoding fails, the image is left
            // unchanged, and if no panel exists, nothing happens.
            val bitmap = BitmapFactory.decodeFile(UriUtils.getImageAbsolutePath(this@TestActivity.context, uri)) ?: return@apply
            // The decoded image is copied into a mutable ARGB_8888 bitmap, which is the one
            // displayed.
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The left picker fills image1; setRightImage does the same for image2.
            val imageView = findViewById<AppCompatImageView>(R.id.image1)
            imageView.setImageBitmap(mutableBitmap)
        }
    }

    /**
     * This has the same clash-avoiding rename as the left launcher, for the same reason.
     */
    @JvmName("launchRightImagePickerFor")
    private fun launchRightImagePicker(pickMedia: ActivityResultLauncher<String>, view: View?){
        pickMedia.launch("image/*")
    }

    private fun setRightImage(uri: Uri?){
        if(uri == null)return
        FloatWindow.getFloatView()?.apply {
            // This follows the same path as setLeftImage: a null path decode or a missing panel
            // leaves the view untouched.
            val bitmap = BitmapFactory.decodeFile(UriUtils.getImageAbsolutePath(this@TestActivity.context, uri)) ?: return@apply
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val imageView = findViewById<AppCompatImageView>(R.id.image2)
            imageView.setImageBitmap(mutableBitmap)
        }
    }

    // Static forwarders for the shared click dispatchers (SixClickListener, ToolPageClickDispatcherV2,
    // app.ui.ToolClickListener, LauncherClickListener(2), the inputmethod dispatcher)
    companion object {
        /**
         * Each forwarder takes the activity explicitly and calls its private member;
         * requestOverlayPermission maps onto request.
         */
        @JvmStatic fun requestOverlayPermission(activity: TestActivity, v: View) = activity.request(v)
        @JvmStatic fun onNavigationClick(activity: TestActivity, v: View) = activity.onNavigationClick(v)
        @JvmStatic fun showFloatWindow(activity: TestActivity, v: View) = activity.showFloatWindow(v)
        @JvmStatic fun setRightImage(activity: TestActivity, uri: Uri?) = activity.setRightImage(uri)
        /**
         * These two skip the activity and launch the given launcher with the same image filter as
         * the instance methods.
         */
        @JvmStatic fun launchLeftImagePicker(launcher: ActivityResultLauncher<String>, v: View?) = launcher.launch("image/*")
        @JvmStatic fun launchRightImagePicker(launcher: ActivityResultLauncher<String>, v: View?) = launcher.launch("image/*")
    }
}
