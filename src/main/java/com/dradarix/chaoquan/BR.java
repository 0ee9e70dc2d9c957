/*
 * Variable ids for bindings; _all means every property in a change notification.
 */
package com.dradarix.chaoquan;

/**
 * Ids of the layouts' bindable variables, as the data-binding build step writes them.
 */
public class BR {
  public static final int _all = 0;

  public static final int listener = 1;

  public static final int pageTip = 2;
}
