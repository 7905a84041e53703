/*
 * Receives the outcome of a permission request: granted or denied.
 */
package app.permission2;

public interface PermissionListener {
    void onGranted();
    void onDenied();
}
