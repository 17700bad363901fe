/*
 * Activity holding sample function-typed members: anonymous functions, lambdas, and overloads
 * named test that take or return functions. Its two-argument onCreate override sets the main
 * layout.
 */
package com.tm.rentpomelo.view.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.tm.rentpomelo.R

public class KtMainActivity : AppCompatActivity() {

    var a = 1 // 自动识别为 Int 类型
    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        setContentView(R.layout.activity_main)
        findViewById<FrameLayout>(R.id.main_tab_content).setOnClickListener { }
    }
    protected override fun onResume() {
        super.onResume()
        a = 4
    }

    public fun test(a: Int, b: (a: Int, b: Int) -> Int): Int {
        // Example: test(2) { x, y -> x * y } returns 2 + 15 = 17.
        return a + b(3, 5)
    }

    /**
     * Each returned closure keeps its own counter a, so with b = 10 successive calls return 14,
     * 15, 16.
     */
    fun test(b: Int): () -> Int {
        var a = 3
        return fun(): Int {
            a++
            return a + b
        }
    }

    var lab1 = fun(): Unit {

    }
    var lab = fun(name: String, age: String): String {

        return ""
    }

    var lab2 = fun(name: String, age: String): Unit {

    }

    // 类的函数用来做计算
    // 类的变量作为函数
    val test1 = fun(a: Int, b: Int): Int {
        return a + b
    }

    fun test(a: Int, lab3: (String, String) -> String = fun(name: String, age: String): String { return "" }) {

    }

    /**
     * test2, test3 and x all have type (Int, Int) -> Int; x is a var, so another function of that
     * type can replace it.
     */
    val test2 =
        { a: Int, b: Int -> a + b }


    val test3 =
        { a: Int, b: Int -> a + b }

    var x =
        { a: Int, b: Int -> a + b }

}
