package app.keyboard.fontsettings;

/**
 * Holds a background: its drawable id or image file path, and its file name on the server.
 */
public class ThemeEntry {
    public int imageResId;
    public String imagePath;
    public String name;
}
