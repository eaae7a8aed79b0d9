package app.keyboard.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

/**
 * The skin panel: buttons to the Themes, Fonts, Background and Change image screens, the store
 * page, the theme refresh and the text editing toolbar, wrapped in its own container so it can
 * replace the keyboard view.
 */
public class KeyboardSkin
{

  public Context context;
  public KeyboardSwitcher switcher;
  public HindiKeyboard_LatinIME ime;
  /** The keyboard view the panel replaces; ShowSkinPanelRunnable sets it. */
  public KeyboardHost keyboardView;
  /**
   * skinView is the container's only child; the container is what goes in place of the keyboard
   * view.
   */
  public ViewGroup skinView;
  public FrameLayout container;

  public KeyboardSkin(Context context, KeyboardSwitcher switcher, HindiKeyboard_LatinIME ime)
  {
    super();
    this.context = context;
    this.switcher = switcher;
    this.ime = ime;
    // Inflated with no parent, so the layout root's own layout params are dropped; the container
    // supplies full width and wrapped height.
    skinView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.keyboard_skin, null, false);
    container = new FrameLayout(context);
    container.addView(skinView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT));
    // Each listener gets the panel itself and reaches the context, switcher and input method
    // through it.
    skinView.findViewById(R.id.skin_themes).setOnClickListener(new ShowThemesListener(this));
    skinView.findViewById(R.id.skin_fonts).setOnClickListener(new FontsActivityLauncher(this));
    skinView.findViewById(R.id.skin_background).setOnClickListener(new BackgroundActivityLauncher(this));
    skinView.findViewById(R.id.skin_image).setOnClickListener(new ImageChangeActivityLauncher(this));
    skinView.findViewById(R.id.skin_rate).setOnClickListener(new RateAppListener(this));
    skinView.findViewById(R.id.skin_refresh).setOnClickListener(new ThemeRefreshListener(this));
    skinView.findViewById(R.id.skin_edit).setOnClickListener(new SkinEditTextListener(this));
  }
}
