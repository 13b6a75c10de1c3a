// Stand-in for Material's BottomNavigationView: one button per item of the menu that its layout
// names in app:menu; a tap hands the item to the listener (b_2, OnNavigationItemSelectedListener).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Only the menu attribute is read, and no item starts highlighted, whereas Material checks the
 * first item. A button is highlighted only after the listener accepts its tap.
 */
public class BottomNavigationView extends LinearLayout {
    public interface b_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private b_2 listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFFFFFFFF);
            button.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item)) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setBackgroundColor(getChildAt(j) == v ? 0xFF3F51B5 : 0);
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(b_2 listener) {
        this.listener = listener;
    }
}
