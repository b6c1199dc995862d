/*
 * An empty marker interface with no constants or methods.
 */
package kr.ixtevio.lib.zoneplayer.data;

public interface IntentDataDefine {
}
