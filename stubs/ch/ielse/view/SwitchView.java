// Stand-in for SwitchView (ch.ielse): a platform Switch that reports a tap as toggleToOn/toggleToOff; setOpened changes it without a report.
package ch.ielse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchView extends Switch {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        setChecked(opened);
    }

    @Override
    public void toggle() {
        // The switch flips before the listener hears of it, unlike ch.ielse's SwitchView, where a
        // tap only reports and the listener sets the state.
        super.toggle();
        if (listener != null) {
            if (isChecked()) {
                listener.toggleToOn(this);
            } else {
                listener.toggleToOff(this);
            }
        }
    }
}
