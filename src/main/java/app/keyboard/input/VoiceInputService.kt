/*
 * Builds and holds the voice input panel for the IME. The constructor inflates the voicekeyboard
 * layout, looks up its views, wraps it in a FrameLayout container and attaches listeners that are
 * given this instance. PostShowInputRunnable later reads container, voiceKeyboardLayout and
 * softKeyboardView from here, so construction must complete before it runs. The toolbar views are
 * stored in companion fields shared across instances, so each new instance overwrites them.
 * showTapPrompt returns the panel to its idle state.
 */
package app.keyboard.input

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.keyboard.ui.touch.RepeatTouchListener
import app.rating.MicPermissionFragment
import app.rating.PreferenceStore
import app.keyboard.voice.VoiceRecognizer
import com.airbnb.lottie.LottieAnimationView
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_SoftKeyboardView
import com.branorex.keyboard.hindi.english.keyboard.R

@SuppressLint("Registered")
class VoiceInputService(
    val context: Context,
    val voiceContainer: KeyboardSwitcher?,
    @JvmField val latinIme: HindiKeyboard_LatinIME
) {
    /**
     * Declared nullable but assigned in init, so it is non-null once construction finishes.
     */
    var voiceKeyboardLayout: ViewGroup? = null
    var keyboardIcon: ImageView? = null
    @JvmField var tapText: TextView? = null
    @JvmField var listenText: TextView? = null
    @JvmField var micView: LottieAnimationView? = null
    @JvmField var listenTwoText: TextView? = null
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var recognizer: VoiceRecognizer? = null
    var container: FrameLayout? = null
    /**
     * Not set in this class; PostShowInputRunnable assigns it each time it runs.
     */
    @JvmField var softKeyboardView: HindiKeyboard_SoftKeyboardView? = null
    var isLanguageSwitched = false
    /**
     * Cleared by showTapPrompt.
     */
    @JvmField var isListening = false

    /**
     * Every lookup below uses the same inflated layout; if an id is missing, findViewById returns
     * null and a later !! on that field throws.
     */
    init {
        voiceKeyboardLayout = LayoutInflater.from(context)
            .inflate(R.layout.voicekeyboard, null, false) as ViewGroup
        keyboardIcon = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.iv_keyboard)
        val micBack = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.mic_back)
        tapText = voiceKeyboardLayout!!.findViewById<TextView>(R.id.tv_tap)
        listenText = voiceKeyboardLayout!!.findViewById<TextView>(R.id.listen)
        micView = voiceKeyboardLayout!!.findViewById<LottieAnimationView>(R.id.mic_view)
        listenTwoText = voiceKeyboardLayout!!.findViewById<TextView>(R.id.listentwo)

        // These go into companion fields rather than instance fields, so after a second instance
        // is built they point to that instance's views, and the earlier instance's toolbar views
        // can no longer be reached through them.
        addCustomViewSetting =
            voiceKeyboardLayout!!.findViewById<ImageView>(R.id.add_custom_view_setting)
        addEmojiInputSetting =
            voiceKeyboardLayout!!.findViewById<ImageView>(R.id.add_emoji_input_setting)
        clipCopySetting = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.clipcopy_setting)
        val seeckText = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.seecktext_setting)
        switchLanguageSetting = voiceKeyboardLayout!!.findViewById<TextView>(R.id.switchLng_setting)
        easyUrduSwitchSetting =
            voiceKeyboardLayout!!.findViewById<ImageView>(R.id.easy_urdu_switch_setting)
        themesSetting = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.IVthems_setting)
        closeInputView = voiceKeyboardLayout!!.findViewById<ImageView>(R.id.close_input_view)

        this.preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A fresh container is created for each instance; PostShowInputRunnable later empties and
        // refills it and detaches it from any parent before using it as the input view.
        this.container = FrameLayout(context)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container!!.addView(voiceKeyboardLayout, layoutParams)

        // Both listeners receive this instance, giving them access to its views and state.
        keyboardIcon!!.setOnClickListener(ShowSettingsListener(this))
        // closeInputView was assigned from this layout a few lines above, so the !! holds as long
        // as the layout contains that id.
        closeInputView!!.setOnClickListener(NoOpClickListener.instance)

        val easyUrduEnabled = preferences!!.getBoolean("easy_urdu", false)
        val isAudioPermission = PreferenceStore.getInstance(context).preferences.getBoolean("audoper", false)

        // micBack is a local variable, so the listener set here is the only remaining link from
        // this instance to that view.
        micBack!!.setOnTouchListener(
            RepeatTouchListener(500, 50, MicButtonListener(this))
        )

        tapText?.setOnClickListener(ListeningToggleListener(this))

        PopupWindow()
        MicPermissionFragment()
    }

    /**
     * Puts the layout back in its prompt state: mic animation and listen text hidden, tap text and
     * second listen text shown, and no longer listening. INVISIBLE keeps their space, so the
     * layout does not shift.
     */
    fun showTapPrompt() {
        val easyUrduEnabled = preferences!!.getBoolean("easy_urdu", false)
        micView!!.visibility = View.INVISIBLE
        tapText!!.visibility = View.VISIBLE
        listenText!!.visibility = View.INVISIBLE
        listenTwoText!!.visibility = View.VISIBLE
        isListening = false
    }

    /**
     * Shared by all instances and written only in init, so each field holds the view from the most
     * recently constructed instance.
     */
    companion object {
        var addCustomViewSetting: ImageView? = null
        var addEmojiInputSetting: ImageView? = null
        var clipCopySetting: ImageView? = null
        var switchLanguageSetting: TextView? = null
        var easyUrduSwitchSetting: ImageView? = null
        var themesSetting: ImageView? = null
        var closeInputView: ImageView? = null
    }
}
