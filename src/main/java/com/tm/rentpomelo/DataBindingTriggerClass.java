/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.tm.rentpomelo;

public class DataBindingTriggerClass {
}
