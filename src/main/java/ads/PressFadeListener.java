package ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Fades the view while it is pressed; the touch still reaches its click listener.
 */
public class PressFadeListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // CANCEL restores the alpha too, so a press dragged away doesn't stay faded.
            view.setAlpha(1f);
        }
        // False leaves the touch unconsumed, so the click still fires.
        return false;
    }
}
