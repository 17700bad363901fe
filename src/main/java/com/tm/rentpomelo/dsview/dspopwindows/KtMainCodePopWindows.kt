/*
 * Runs a phone verification-code popup with a resend countdown. initDate inflates and shows a
 * full-screen, focusable popup below the parent view, then wires the get-code button. A click with
 * a non-empty phone number disables the button and schedules runnable. runnable and mHander then
 * hand the shared count back and forth once a second until it reaches zero. initDate must run
 * first, since both read the lateinit getCodeIv.
 */
package com.tm.rentpomelo.dsview.dspopwindows

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.tm.rentpomelo.R
import com.tm.rentpomelo.utils.Tools

class KtMainCodePopWindows : PopupWindow() {
    private var count = 60
    private lateinit var code: String
    private lateinit var phone: String
    private lateinit var getCodeIv: TextView

    fun initDate(content: Context, parent: View) {
        val view = View.inflate(content, R.layout.maincodepopwindows, null)
        val animation = AnimationUtils.loadAnimation(content, R.anim.pop_anim_fade_ins)
        view.startAnimation(animation)

        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.setBackgroundDrawable(BitmapDrawable())
        this.isFocusable = true
        contentView = view
        showAsDropDown(parent, 0, 0, Gravity.BOTTOM)


        getCodeIv = view.findViewById<TextView>(R.id.get_code_iv)
        val commitTv = view.findViewById<TextView>(R.id.commit_tv)
        val codeEdt = view.findViewById<EditText>(R.id.code_edt)
        val register_main = view.findViewById<RelativeLayout>(R.id.main_v)
        val phoneEdt = view.findViewById<EditText>(R.id.login_phone_edt)



        getCodeIv.setOnClickListener { view ->
            code = codeEdt.text.toString()
            phone = phoneEdt.text.toString()
            if (Tools.isEmpty(phone)) {
                Toast.makeText(content, "电话不能为空", Toast.LENGTH_SHORT).show()
            } else {
                // Disabling the button stops a second tap from starting a parallel countdown chain
                // over the same count field.
                getCodeIv.setEnabled(false)

                mHander.postDelayed(runnable, 1000L)
            }
        }


    }

    // Sends the current countdown value to the handler, then decrements it
    var runnable: Runnable = object : Runnable {
        override fun run() {
            val msg = Message()
            msg.what = 0
            val bundle = Bundle()
            // The post-decrement sends the value before lowering it, so a run sends 60, 59, …, 1,
            // 0 while the field ends at -1.
            bundle.putInt("count", count--)
            msg.setData(bundle)
            mHander.sendMessage(msg)
        }
    }
    var mHander: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null && msg.what == 0) {
                val count = msg.getData().getInt("count")
                // Zero is the last value sent. After a click, the button shows 60 at one second
                // and re-enables at about 61 seconds.
                if (count != 0) {
                    getCodeIv.setText("$count 秒后重发")
                    getCodeIv.postDelayed(runnable, 1000L)
                } else {
                    getCodeIv.setSelected(false)
                    getCodeIv.setText("重新发送")
                    getCodeIv.setEnabled(true)
                    // The field is -1 here, so it is reset to give the next click a fresh
                    // 60-second run.
                    this@KtMainCodePopWindows.count = 60
                }
            }
        }
    }
}
