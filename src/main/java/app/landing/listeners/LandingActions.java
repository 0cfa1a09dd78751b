/*
 * Declares two callbacks, onAction and onDismiss, which take no arguments.
 */
package app.landing.listeners;

public interface LandingActions {

    void onAction();

    void onDismiss();
}
