/*
 * Holds the binding variable ids; only _all, valued 0, exists.
 */
package com.jaldetra.fasttrans;

public class BR {
  public static final int _all = 0;
}
