/*
 * Lets a caller tell a page to reload its shown state.
 */
package app.keyboard.fontsettings;

public interface Refreshable
{
    void refresh();
}
