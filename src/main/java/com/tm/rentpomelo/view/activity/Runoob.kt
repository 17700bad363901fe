/*
 * Open base class whose secondary constructor delegates to the primary, then prints name; x and
 * text can be overridden.
 */
package com.tm.rentpomelo.view.activity

open class Runoob(name: String) {
    open var x = 1
    var city: String= ""

    constructor(name: String, sex: Int, age: Int) : this(name) {
        // 初始化代码
        print(name)
    }

    open fun text(){
        print("SB")
    }
}
