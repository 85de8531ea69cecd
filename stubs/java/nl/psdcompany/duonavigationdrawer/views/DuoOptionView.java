// Stand-in for the DuoNavigationDrawer library's option view (not served by Maven Central): one drawer
// option, its text in white on blue while it is selected, dark grey on white otherwise.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A TextView here, unlike the library's view, a RelativeLayout.
 */
public class DuoOptionView extends TextView {
    public DuoOptionView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextSize(18);
        setSelected(false);
    }

    /** Shows the option's text, with its icon before it and the selector icon after it where given. */
    public void bind(String text, Drawable icon, Drawable selectorIcon) {
        setText(text);
        setCompoundDrawablesWithIntrinsicBounds(icon, null, selectorIcon, null);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? 0xFF1565C0 : Color.WHITE);
        setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }
}
