/*
 * Assigns the integer ids that the binding mapper translates back into property names.
 */
package com.gartavo.qiudai;

public class BR {
  public static final int _all = 0;

  public static final int categoryName = 1;

  public static final int showBga = 2;

  public static final int tabName = 3;

  public static final int title = 4;
}
