// Replacement for the UI kit's theme settings: the app sets the HUD tint colour here.
package ui.style.theme;

public class ThemeConfig {
    public static String color;
}
