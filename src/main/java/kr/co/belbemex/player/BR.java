/*
 * Holds one binding variable id constant, _all, with value 0.
 */
package kr.co.belbemex.player;

public class BR {
  public static final int _all = 0;
}
