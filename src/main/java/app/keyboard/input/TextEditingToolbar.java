/*
 * Builds the text-editing toolbar by inflating textediting_layout, looking up its cursor,
 * selection, clipboard and delete controls and giving each its own click listener that holds this
 * object. The shown listeners use context for the clipboard and toasts, and ime for the current
 * input connection. ShowEditToolbarRunnable later resizes layoutView inside container to the
 * keyboard's height and installs container as the input view.
 */
package app.keyboard.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

public class TextEditingToolbar
{

  public Context context;
  /**
   * Its inputView holds the keyboard whose measured height sets the toolbar's height when it is
   * shown.
   */
  public KeyboardSwitcher panel;
  public HindiKeyboard_LatinIME ime;
  public int state;
  public ViewGroup layoutView;
  public LinearLayout shiftLeftButton;
  public LinearLayout shiftRightButton;
  public LinearLayout pressUpButton;
  public LinearLayout pressDownButton;
  public LinearLayout pressLeftButton;
  public LinearLayout pressRightButton;
  public TextView selectOneByOneButton;
  public TextView selectAllButton;
  public TextView copyButton;
  public TextView pasteButton;
  public LinearLayout deleteButton;
  /**
   * The wrapper handed to setInputView; layoutView lives inside it and is re-added there when the
   * toolbar is shown.
   */
  public FrameLayout container;

  public TextEditingToolbar(Context context, KeyboardSwitcher keyboardpanel, HindiKeyboard_LatinIME latinime)
  {
    super();
    state = 0;
    this.context = context;
    panel = keyboardpanel;
    ime = latinime;
    // With no parent given, layoutView gets no layout params from the inflater; the container
    // supplies them below.
    layoutView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.textediting_layout, null, false);
    shiftLeftButton = layoutView.findViewById(R.id.shift_left);
    shiftRightButton = layoutView.findViewById(R.id.shift_right);
    pressUpButton = layoutView.findViewById(R.id.press_up);
    pressDownButton = layoutView.findViewById(R.id.press_down);
    pressLeftButton = layoutView.findViewById(R.id.press_left);
    pressRightButton = layoutView.findViewById(R.id.press_right);
    selectOneByOneButton = layoutView.findViewById(R.id.select_onebyone);
    selectAllButton = layoutView.findViewById(R.id.select_all);
    copyButton = layoutView.findViewById(R.id.copy_now);
    pasteButton = layoutView.findViewById(R.id.paste_now);
    deleteButton = layoutView.findViewById(R.id.delete_text);
    container = new FrameLayout(context);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and as tall as the layout needs,
    // until a measured keyboard height replaces them.
    android.view.ViewGroup.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(-1, -2);
    container.addView(layoutView, layoutparams);
    // Each listener receives this toolbar; the shown ones read context and ime from it on every
    // click, so those fields must be set before any tap.
    shiftLeftButton.setOnClickListener(new ClearSelectionListener(this));
    shiftRightButton.setOnClickListener(new MoveCursorToEndListener(this));
    pressUpButton.setOnClickListener(new ArrowUpListener(this));
    pressDownButton.setOnClickListener(new DownKeyListener(this));
    pressLeftButton.setOnClickListener(new LeftCursorListener(this));
    pressRightButton.setOnClickListener(new MoveCursorRightListener(this));
    selectAllButton.setOnClickListener(new SelectAllListener(this));
    copyButton.setOnClickListener(new CopyTextListener(this));
    pasteButton.setOnClickListener(new PasteTextListener(this));
    selectOneByOneButton.setOnClickListener(new ToggleHighlightListener(this));
    deleteButton.setOnClickListener(new BackToKeysListener(this));
  }
}
