/*
 * Serializable type with no fields, so it carries no data.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class AddFaceBean implements Serializable {
}
