/*
 * Declares start, stop and destroy callbacks for implementers to handle.
 */
package app.injection;

public interface LifecycleCallbacks {
    void onStart();
    void onStop();
    void onDestroy();
}
