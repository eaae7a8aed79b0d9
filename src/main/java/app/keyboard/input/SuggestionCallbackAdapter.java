package app.keyboard.input;

public class SuggestionCallbackAdapter implements KeyboardHost.SuggestionCallback {
    public final KeyboardHost owner;

    @Override
    public void onStart() {
        /* No processing; required by the interface. */
    }

    @Override
    public void onSuggest(int size, int[] chars, int offset, int length) {
        owner.actionListener.onSuggest(size, chars, offset, length);
        owner.finishAction();
    }

    @Override
    public void onClear(int cursor) {
        owner.actionListener.onClear(cursor);
    }

    @Override
    public void onDelete(int length) {
        owner.actionListener.onDelete(length);
    }

    @Override
    public void onFinish() {
        /* No processing; required by the interface. */
    }

    @Override
    public void onComposing(CharSequence text) {
        owner.actionListener.onComposing(text);
        owner.finishAction();
    }

    @Override
    public void onRefresh() {
        owner.finishAction();
    }

    @Override
    public void onReset() {
        /* No processing; required by the interface. */
    }

    @Override
    public void onCancel() {
        /* No processing; required by the interface. */
    }

    public SuggestionCallbackAdapter(KeyboardHost host) {
        owner = host;
    }
}
