// Stand-in for the BR ids of BRV (com.drake.brv, not served) as the app's data-binding build numbers them.
package com.drake.brv;

public class BR {
  public static final int _all = 0;
  /** The model variable of every item layout. */
  public static final int m = 33;
}
