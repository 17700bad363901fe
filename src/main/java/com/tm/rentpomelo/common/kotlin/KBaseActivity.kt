/*
 * Base activity that handles shared setup and teardown for its subclasses. onCreate sets the
 * layout id from addContentView, and every setContentView overload then runs initConfig, which
 * does view binding, event bus registration, activity tracking and the immersive status bar. That
 * happens before initData, so subclasses can use their bound views there. Incoming RongIM messages
 * are posted as Messages to the main-thread handlers field with code 158 or 159. The companion
 * records which instance's listener RongIM holds, and onDestroy releases the bus, the popup, the
 * status bar and the tracking entry.
 */
package com.tm.rentpomelo.common.kotlin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.gyf.barlibrary.ImmersionBar
import com.tm.rentpomelo.chatroom.utils.DataInterface
import com.tm.rentpomelo.common.utils.AppManager
import com.tm.rentpomelo.common.utils.UIhelper
import com.tm.rentpomelo.utils.PopUtil
import com.umeng.analytics.MobclickAgent

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

abstract class KBaseActivity : AppCompatActivity() {


    /**
     * Tied to the main looper so the RongIM listener can post from any thread; this handler only
     * calls the default, so a subclass must replace it to act on codes 158 and 159.
     */
    protected var handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun onStop() {
        super.onStop()
        UIhelper.stopLoadingDialog()
    }

    abstract fun addContentView(): Int

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(addContentView())
        initData()
        // The global listener is installed only when DataInterface.isAdd() returns true; otherwise
        // registeredListener is left as it was.
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
            registeredListener = onReceiveMessageListener
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initConfig()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initConfig()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initConfig()
    }

    abstract fun initData()

    /**
     * Since isImmerseBar is final and returns true, mImmersionBar is always created here once any
     * setContentView overload has run.
     */
    fun initConfig() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)

        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar!!.init()
        }
    }

    /**
     * ImmersionBar
     */

    protected var mImmersionBar: ImmersionBar? = null

    fun isImmerseBar(): Boolean {
        return true
    }

    /**
     * Needs initConfig to have created mImmersionBar first.
     */
    fun darkImmerseFontColor() {
        mImmersionBar!!.statusBarDarkFont(true, 0.2f).init()
    }


    /**
     * onDestroy assumes mImmersionBar was set; if it is still null, the !! throws
     * here, after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Identity check: if a later instance has since installed its own listener, destroying
        // this one leaves that newer registration in place.
        if (registeredListener === onReceiveMessageListener) {
            RongIM.setOnReceiveMessageListener(null)
            registeredListener = null
        }
        EventBus.getDefault().unregister(this)
        util?.setdismiss()
        mImmersionBar!!.destroy()
        AppManager.getAppManager().removeActivity(this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
        MobclickAgent.onPause(this)
    }

    var util: PopUtil? = null

    companion object {
        /**
         * Shared by all instances, so it records whichever activity's listener RongIM currently
         * holds.
         */
        private var registeredListener: RongIMClient.OnReceiveMessageListener? = null
    }

    /**
     * 隐藏输入法键盘
     */
    protected fun hideSoftInput() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 显示输入法键盘
     */
    protected fun showSoftInput(view: View) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

    /**
     * 融云监听
     */
    var onReceiveMessageListener: RongIMClient.OnReceiveMessageListener = RongIMClient.OnReceiveMessageListener { message, left ->
        if ("sysOrder".equals(message.getTargetId())) {
            // Example: target id "sysOrder" or "app_system_1" posts code 158 with the message as
            // obj; "user42" posts 159.
            handlers.obtainMessage(158, message).sendToTarget()
        } else {
            val targetId = message.targetId
            if (targetId.contains("system")) {
                handlers.obtainMessage(158, message).sendToTarget()
            } else {
                handlers.obtainMessage(159, message).sendToTarget()
            }
        }
        // Every message gets false as the listener's return value.
        false
    }
}
