// Stand-in for co.ceryle.segmentedbutton.SegmentedButtonGroup (SegmentedButton, not served): a row of segments, one selected.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position;
    private OnClickedButtonListener onClickedButtonListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final int index = indexOfChild(child);
        child.setOnClickListener(v -> {
            setPosition(index);
            if (onClickedButtonListener != null) onClickedButtonListener.onClickedButton(index);
        });
        child.setSelected(index == position);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.onClickedButtonListener = listener;
    }

    public int getPosition() {
        return position;
    }

    /** Selects a segment without telling the listener. */
    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
