/*
 * Shows a full-screen, focusable popup below an anchor view with phone and code fields, and runs a
 * 60-second resend countdown on its send button. A click checks that the phone is not empty,
 * disables the button and schedules the runnable. Each run posts the current count to the handler
 * and lowers it. The handler either shows the seconds left and schedules the runnable again, or at
 * zero restores the button and resets the count. initDate must run before any message arrives,
 * because it assigns getCodeIv.
 */
package com.tm.rentpomelo.view.popwindows

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.tm.rentpomelo.R
import com.tm.rentpomelo.utils.Tools

class KtMainCodePopWindows : PopupWindow() {

    private var code: String? = null
    private lateinit var getCodeIv: TextView
    private lateinit var phone: String
    /**
     * Seconds left in the countdown; the runnable lowers it and the handler sets it back to 60
     * when it reaches zero.
     */
    private var count = 60

    var runnable = Runnable {
        val message = Message()
        message.what = 0
        val bundle = Bundle()
        // Post-decrement sends the current value and then lowers it, so the messages carry 60, 59,
        // … 0.
        bundle.putInt("count", count--)
        message.data = bundle
        mHander.sendMessage(message)
    }

    var mHander: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                val i = msg.data.getInt("count")
                // From 60, the messages show 60 down to 1 over sixty seconds, and the message
                // carrying 0 ends the countdown.
                if (i != 0) {
                    getCodeIv.setText("$i 秒后重发")
                    // Schedules the next tick on the button's own queue one second later, which
                    // keeps the loop going.
                    getCodeIv.postDelayed(runnable, 1000)
                } else {
                    getCodeIv.isSelected = false
                    getCodeIv.setText("重新发送")
                    getCodeIv.isEnabled = true
                    count = 60
                }
            }
        }
    }

    fun initDate(content: Context, parent: View) {
        val inflate = View.inflate(content, R.layout.maincodepopwindows, null)
        val load = AnimationUtils.loadAnimation(content, R.anim.pop_anim_fade_ins)
        inflate.startAnimation(load)
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(BitmapDrawable())
        this.isFocusable = true
        this.contentView = inflate
        this.showAsDropDown(parent, 0, 0, Gravity.BOTTOM)
        getCodeIv = inflate.findViewById(R.id.get_code_iv)
        val commitTv: TextView = inflate.findViewById(R.id.commit_tv)
        val codeEdt: EditText = inflate.findViewById(R.id.code_edt)
        val mainV: RelativeLayout = inflate.findViewById(R.id.main_v)
        val loginPhoneEdt: EditText = inflate.findViewById(R.id.login_phone_edt)
        getCodeIv.setOnClickListener {
            code = codeEdt.text.toString()
            phone = loginPhoneEdt.text.toString()
            if (Tools.isEmpty(phone)) {
                Toast.makeText(content, "电话不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabling the button stops another click from starting a second, overlapping
            // countdown while one is running.
            getCodeIv.setEnabled(false)
            mHander.postDelayed(runnable, 1000)
        }
    }
}
