/*
 * Interface with an abstract property and text, plus text1, whose default body prints to stdout.
 */
package com.tm.rentpomelo.view.activity

interface MyInterface {
    var interfaceText:String
    fun text()
    fun text1(){
        // 接口方法可以有默认实现
        print("测试")
    }
}
