/*
 * Holds data-binding field ids; only the catch-all id _all, value 0, is declared.
 */
package com.tm.rentpomelo;

public class BR {
  public static final int _all = 0;
}
