package app.keyboard.fontsettings;

/**
 * Holds a theme's code, name and description.
 */
public class ThemeEntry {
    public int code;
    public String description;
    public String name;
}
