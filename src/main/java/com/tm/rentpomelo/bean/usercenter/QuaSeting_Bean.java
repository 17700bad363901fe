/*
 * Declares a Serializable type with no fields or methods, so an instance carries no data.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;

public class QuaSeting_Bean implements Serializable {
}
