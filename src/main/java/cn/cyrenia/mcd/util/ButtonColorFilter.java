/*
 * A single shared touch listener darkens a button's background while it is pressed, by multiplying
 * it with gray. It clears the filter on release or cancel.
 */
package cn.cyrenia.mcd.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * 按钮按下时背景变暗, 松开后恢复
 */
public class ButtonColorFilter
{
    private static final View.OnTouchListener TOUCH = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                view.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                view.getBackground().clearColorFilter();
            }
            // Returning false lets the button still handle the event, so clicks and the pressed
            // state keep working.
            return false;
        }
    };

    /**
     * Every button passed here shares the one listener instance, and its background must be
     * non-null.
     */
    public static void setButtonFocusChanged(Button button)
    {
        button.setOnTouchListener(TOUCH);
    }
}
