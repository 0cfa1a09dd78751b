/*
 * Declares a single no-argument setup hook, initialize().
 */
package app.injection;

public interface Initializer {

    void initialize();
}
