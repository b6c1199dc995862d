/*
 * An empty class with no fields or methods.
 */
package kr.co.belbemex.player;

public class DataBindingTriggerClass {
}
