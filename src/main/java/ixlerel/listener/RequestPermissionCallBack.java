/*
 * Declares a two-method callback that reports either a granted or a denied outcome.
 */
package ixlerel.listener;

public interface RequestPermissionCallBack {

    void granted();

    void denied();
}
