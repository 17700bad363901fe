/*
 * Runoob subclass implementing MyInterface. Its x getter returns the inherited value and its
 * setter ignores writes, so x stays 1 and text prints "SB" then "221".
 */
package com.tm.rentpomelo.view.activity

class TestActivity(name: String, sex: Int, age: Int):Runoob(name,sex,age),MyInterface {

    override var interfaceText: String
        get() = TODO("not implemented")
        set(value) {}

    override fun text() {
        super.text()
        if (x == 0 || x == 1) { print("221") }
    }

     override var x: Int
     get() {
         return super.x
     }
     set(value) {}


    override fun text1() {
        super<MyInterface>.text1()
    }

    fun addMessage(s:Int):Int{

        return 1
    }
}
