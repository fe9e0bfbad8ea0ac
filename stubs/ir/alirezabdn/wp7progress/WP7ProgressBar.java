// Stand-in for the WP7ProgressBar library (not the real one): a view that shows an indeterminate
// progress indicator between showProgressBar() and hideProgressBar().
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WP7ProgressBar extends FrameLayout {

    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void showProgressBar() {
        setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        setVisibility(GONE);
    }
}
