/*
 * Runoob subclass; s calls the member function A, not the constructor, so s holds 3.
 */
package com.tm.rentpomelo.view.activity

class A(name: String, sex: Int, age: Int) : Runoob(name, sex, age) {

    var s = A("",23L)

    fun A(a:String,b:Long):Int {
        return 3
    }
    fun add(a:String,leng:Long):Int {
        return 2
    }
}
