/*
 * Base activity that inflates a subclass layout and wires each screen into the app: view binding,
 * EventBus registration, a shared activity stack, an immersive status bar and analytics. Incoming
 * instant messages reach onReceiveMessageListener, which forwards them to the handlers Handler
 * with code 158 or 159. The handler builds the popup text and calls showPop, which shows one
 * PopUtil at a time through the shared util field. Tapping the popup parses the message JSON and
 * opens a screen or calls getRoomCheck. The order of calls is onCreate, then setContentView, then
 * initConfig, then initData.
 */
package com.tm.rentpomelo.common.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.tm.rentpomelo.bean.Gift_PushBean
import com.tm.rentpomelo.bean.activity.BoxBean
import com.tm.rentpomelo.bean.activity.ConversationCheckBean
import com.tm.rentpomelo.bean.activity.MegTextBean
import com.tm.rentpomelo.bean.activity.OrderMsgsBean
import com.tm.rentpomelo.chatmessage.InviteMessage
import com.tm.rentpomelo.chatroom.utils.DataInterface
import com.tm.rentpomelo.common.AppContext
import com.tm.rentpomelo.common.api.URLs
import com.tm.rentpomelo.common.utils.AppManager
import com.tm.rentpomelo.common.utils.GsonHelper
import com.tm.rentpomelo.common.utils.UIhelper
import com.tm.rentpomelo.logic.main.aActivity.MainActivity
import com.tm.rentpomelo.utils.PopUtil
import com.tm.rentpomelo.utils.Tools
import com.tm.rentpomelo.view.activity.login.Change_Sex_Activity
import com.tm.rentpomelo.view.activity.msg.Family_Msg_Activity
import com.tm.rentpomelo.view.activity.msg.OrderMgsListActivity
import com.tm.rentpomelo.view.popwindows.GiftPopUtil
import com.tm.rentpomelo.view.popwindows.Micriopone_Password_Popwindows
import com.tm.rentpomelo.view.popwindows.Pack_PopWindows
import com.umeng.analytics.MobclickAgent
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * activity基本类
 *
 */

abstract class TextBaseActivity : AppCompatActivity() {
    /**
     * Set only by initConfig. darkImmerseFontColor and onDestroy dereference it with !!, so both
     * expect initConfig to have run with isImmerseBar true.
     */
    protected var mImmersionBar: ImmersionBar? = null
    /**
     * Holds the one message popup this activity tracks. showPop dismisses the previous instance
     * before replacing it. The handler checks its isShow flag to decide whether a new message may
     * take over. onDestroy dismisses whatever is left.
     */
    var util: PopUtil? = null
    var view: View? = null

    /**
     * setContentView runs before initData, so ButterKnife has already bound the views when a
     * subclass reads them. The message listener is installed only when DataInterface.isAdd() is
     * true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(addContentView())
        initData()
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener)
        }
    }

    /**
     * Subclasses return the layout resource id that onCreate passes to setContentView.
     */
    abstract fun addContentView(): Int

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // 忽略所有屏幕方向请求
    }

    /**
     * Every setContentView overload calls initConfig after super, so binding and registration only
     * happen once a view tree exists.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        this.initConfig()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        this.initConfig()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        this.initConfig()
    }

    /**
     * 绑定ButterKnife、注册EventBus并初始化沉浸状态栏
     *
     */
    private fun initConfig() {
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)

        // isImmerseBar always returns true here, so every subclass gets an initialised
        // ImmersionBar.
        if (isImmerseBar) {
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar!!.init()
        }
    }

    fun darkImmerseFontColor() {
        mImmersionBar!!.statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * 是否使用沉浸状态栏
     */
    val isImmerseBar: Boolean
        get() = true


    abstract fun initData()

    /**
     * Undoes initConfig: EventBus unregister and removal from the AppManager stack mirror the
     * registration and addActivity calls made there.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        util?.setdismiss()
        mImmersionBar!!.destroy()
        AppManager.getAppManager().removeActivity(this)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
        MobclickAgent.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        UIhelper.stopLoadingDialog()
    }

    protected fun hideSoftInput() {
    }

    protected fun showSoftInput(view: View?) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. A flags value of 0 requests
        // the keyboard with no extra behaviour.
        val inputManager = this@TextBaseActivity.getSystemService("input_method") as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

    /**
     * No threadMode is set, so this subscriber runs on the thread that posted the Message. Its
     * body is empty.
     */
    @Subscribe
    fun onEventRefresh(message: Message?) {

    }

    // 收到盒子数据后显示背包弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(boxBean: BoxBean?) {
        showPack(boxBean, 4)
    }

    //显示背包弹窗
    fun showPack(boxBean: BoxBean?, i: Int) {
        // Child 0 of android.R.id.content is the root of the inflated layout, and the popup uses
        // it as its anchor view. The Pack_PopWindows instance is not stored, so this class cannot
        // dismiss it later.
        val viewgroup = findViewById<View>(android.R.id.content) as ViewGroup
        val view = viewgroup.getChildAt(0)
        //直接显示背包pop，接收盒子数据
        Pack_PopWindows(this, view, boxBean, i)
    }

    /**
     * Work is posted to the root view so it runs on the main thread after layout. The method
     * returns early if there is no root, or if this or the AppManager current activity is
     * destroyed or finishing. The popup is built on the current activity, which may not be this
     * one. The third PopUtil argument is true only when the runtime class is MicrophoneActivity.
     */
    fun showPop(showMsg: String?, message: io.rong.imlib.model.Message) {
        val parent = findViewById<View>(android.R.id.content) as ViewGroup
        val view = parent.getChildAt(0) ?: return
        view.post {
            if (this.isDestroyed) {
                return@post
            }
            if (this.isFinishing) {
                return@post
            }
            util?.setdismiss()
            if (AppManager.getAppManager().currentActivity().isDestroyed) {
                return@post
            }
            util = if (this.javaClass.name == "com.tm.rentpomelo.view.activity.home.MicrophoneActivity") {
                PopUtil(AppManager.getAppManager().currentActivity(), showMsg, true)
            } else {
                PopUtil(AppManager.getAppManager().currentActivity(), showMsg, false)
            }
            // The click handler routes by targetId: exactly "sysOrder", then any id containing
            // "system", then everything else.
            util!!.setPopOnclickListener {
                util!!.setdismiss()
                // Both the extra (MegTextBean) and the body (OrderMsgsBean) are parsed up front.
                // The order bean is used only on the non-fast path, where its room id goes to
                // getRoomCheck.
                if (message.targetId == "sysOrder") {
                    val textMessage = message.content as TextMessage
                    val type1 = object : TypeToken<MegTextBean>() {}.getType()
                    val textBean = GsonHelper.gson.fromJson<MegTextBean>(textMessage.extra, type1)
                    val type2 = object : TypeToken<OrderMsgsBean>() {}.getType()
                    val bean = GsonHelper.gson.fromJson<OrderMsgsBean>(textMessage.content, type2)
                    if (textBean?.type == "fast") {
                        // Marks the private conversation with this target as read before the order
                        // list opens.
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                        startActivity(Intent(this@TextBaseActivity, OrderMgsListActivity::class.java))
                    } else {
                        getRoomCheck(bean.room.room_id)
                        MainActivity.changNum = 0
                        startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                    }
                } else if (message.targetId.contains("system")) {
                    // Only TextMessage content is routed. Any other content type just dismisses
                    // the popup.
                    if (message.content is TextMessage) {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, message.targetId, null)
                        val textMessage = message.content as TextMessage
                        val type1 = object : TypeToken<MegTextBean>() {}.getType()
                        val textBean = GsonHelper.gson.fromJson<MegTextBean>(textMessage.extra, type1)
                        // The extra's type picks the target. createRoom sends data to getRoomCheck
                        // as a room id. apply opens Family_Msg_Activity with data as groupid.
                        // guard opens MainActivity. band shows the message text and opens
                        // Change_Sex_Activity. Any other type does nothing.
                        if (textBean?.type == "createRoom") {
                            getRoomCheck(textBean.data)
                        } else if (textBean?.type == "apply") {
                            startActivity(Intent(this@TextBaseActivity, Family_Msg_Activity::class.java).putExtra("groupid", textBean.data))
                        } else if (textBean?.type == "guard") {
                            MainActivity.changNum = 0
                            startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                        } else if (textBean?.type == "band") {
                            Toast.makeText(this@TextBaseActivity, "" + textMessage.content, Toast.LENGTH_SHORT).show()
                            startActivity(Intent(this@TextBaseActivity, Change_Sex_Activity::class.java))
                        }
                    }
                } else {
                    // checkboolean starts true and nothing here changes it, so other messages open
                    // MainActivity by default.
                    if (checkboolean) {
                        MainActivity.changNum = 0
                        startActivity(Intent(this@TextBaseActivity, MainActivity::class.java).putExtra("add", "add"))
                    }
                }
            }
        }
    }

    var checkboolean = true
    /**
     * Hands each received message to the handlers Handler. That Handler was created with the
     * constructing thread's looper, so popup work runs on the main thread. The count parameter i
     * is ignored, and the lambda always returns false.
     */
    var onReceiveMessageListener: RongIMClient.OnReceiveMessageListener = RongIMClient.OnReceiveMessageListener { message, i ->

        if (message.targetId == "sysOrder") {
            // sysOrder targets and any target containing "system" both use code 158. Every other
            // target uses 159.
            handlers.obtainMessage(158, message).sendToTarget()
        } else if (message.targetId.contains("system")) {
            handlers.obtainMessage(158, message).sendToTarget()
        } else {
            handlers.obtainMessage(159, message).sendToTarget()
        }
        false
    }

    var handlers: Handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            when (msg.what) {
                158 -> {
                    // Stays empty when a system target carries non-text content, so the popup then
                    // shows a blank message.
                    var shows = ""
                    val message: io.rong.imlib.model.Message = msg.obj as io.rong.imlib.model.Message
                    if (message.targetId == "sysOrder") {
                        shows = "你接收到一条抢单消息!"
                    } else {
                        if (message.targetId.contains("system")) {
                            if (message.content is TextMessage) {
                                val textMessage = message.content as TextMessage
                                shows = textMessage.content
                                if (textMessage.extra != null) {
                                    // All three invite markers (invite_sign, invite_refuse,
                                    // invite_agree) do the same thing: they store the showOrder
                                    // preference and post the "showOrder" string on EventBus.
                                    if (textMessage.extra.contains("invite_sign")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                        EventBus.getDefault().post("showOrder")
                                    } else if (textMessage.extra.contains("invite_refuse")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                        EventBus.getDefault().post("showOrder")
                                    } else if (textMessage.extra.contains("invite_agree")) {
                                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder", "showOrder")
                                        EventBus.getDefault().post("showOrder")
                                    }
                                }
                            }
                        }
                    }
                    // A popup appears only if none exists yet, or the existing one is hidden.
                    // While util is visible, new 158 messages are dropped without a popup.
                    if (util != null) {
                        if (!util!!.isShow) {
                            util!!.setdismiss()
                            showPop(shows, message)
                        }
                    } else {
                        showPop(shows, message)
                    }
                }
                // The first block runs only when util exists and is hidden. The
                // private-conversation block below runs regardless. For example, with util null a
                // private InviteMessage gets one popup reading "你收到一条邀约消息", and a group message
                // gets none. With util hidden, a private message queues showPop twice, and the
                // second queued runnable dismisses the popup the first one built.
                159 -> {
                    var shows = "你收到一条消息"
                    val message: io.rong.imlib.model.Message = msg.obj as io.rong.imlib.model.Message
                    if (util != null) {
                        if (!util!!.isShow) {
                            util!!.setdismiss()
                            if (message.conversationType != Conversation.ConversationType.PRIVATE) {
                                showPop(shows, message)
                            } else {
                                if (message.content is InviteMessage) {
                                    shows = "你收到一条邀约消息"
                                    showPop(shows, message)
                                } else {
                                    showPop(shows, message)
                                }
                            }
                        }
                    }
                    if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                        if (message.content is InviteMessage) {
                            shows = "你收到一条邀约消息"
                        }
                        showPop(shows, message)
                    }
                }
            }
        }
    }

    /**
     * The gift popup is built on the AppManager current activity and not kept. Tapping it finishes
     * this activity unless the runtime class is MicrophoneActivity, in which case nothing happens.
     */
    fun showGiftPop(gift_pushBean: Gift_PushBean?) {
        val mGiftPop: GiftPopUtil
        if (this.javaClass.name == "com.tm.rentpomelo.view.activity.home.MicrophoneActivity") {
            mGiftPop = GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean, true)
        } else {
            mGiftPop = GiftPopUtil(AppManager.getAppManager().currentActivity(), gift_pushBean, false)
        }
        mGiftPop.setPopOnclickListener {
            if (this.javaClass.name == "com.tm.rentpomelo.view.activity.home.MicrophoneActivity") {

            } else {
                finish()
            }
        }
    }

    /**
     * Posts room_id to URLs.ROOMCHECK and parses the body as BaseBean<ConversationCheckBean>. Only
     * onSuccess is overridden, so failed requests show nothing. A password popup appears only when
     * is_lock is 1 and power is 4. A matching entry dismisses it; any other entry shows "密码错误" and
     * leaves it open.
     */
    private fun getRoomCheck(roomId: String) {
        val map = HttpParams()
        map.put("room_id", roomId)
        OkGo.post<String>(URLs.ROOMCHECK)
                .params(map)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val type1 = object : TypeToken<BaseBean<ConversationCheckBean>>() {}.getType()
                        val bean = GsonHelper.gson.fromJson<BaseBean<ConversationCheckBean>>(response.body(), type1)
                        if (bean.data.is_lock == 1 && bean.data.power == 4) {
                            val viewgroup = findViewById<View>(android.R.id.content) as ViewGroup
                            val view = viewgroup.getChildAt(0)
                            var pop: Micriopone_Password_Popwindows
                            pop = Micriopone_Password_Popwindows(this@TextBaseActivity, view)
                            pop.setPasswordListener { passWord ->
                                if (passWord == bean.data.password) {
                                    pop.dismiss()
                                } else {
                                    Toast.makeText(this@TextBaseActivity, "密码错误", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * 判断某个服务是否存在
     */
    fun isServiceExisted(context: Context, className: String): Boolean {
        // Integer.MAX_VALUE asks for every running service the system will report. The match is an
        // exact compare against the fully qualified class name, so a simple class name never
        // matches. An empty list returns false straight away.
        var isExist = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = activityManager.getRunningServices(Integer.MAX_VALUE)
        if (services.size <= 0) {
            return false
        } else {
            for (i in 0..services.size - 1) {
                if (services[i].service.className == className) {
                    isExist = true
                    break
                }
            }
        }
        return isExist
    }
}
