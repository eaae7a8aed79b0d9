package app.rating;

/**
 * Host activities implement this to learn a permission outcome; in the shown code, message is null
 * only when granted.
 */
public interface PermissionCallback {

    void onPermissionResult(boolean granted, String message);

}
