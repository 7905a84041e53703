/*
 * Keeps a comment box's submit button and length in step with its text. The button is enabled only
 * while the field holds at least one character. Input longer than 200 characters is cut to its
 * first 200, and a toast names the limit.
 */
package app.indicator;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.appsky.calendar.periodtracker.R;
import com.blankj.utilcode.util.ToastUtils;
import com.health.luna.ui.widget.CommentInputView;

public final class CommentTextWatcher implements TextWatcher {
    public final CommentInputView commentView;

    public CommentTextWatcher(CommentInputView commentInputView) {
        this.commentView = commentInputView;
    }

    @Override
    // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Null and empty text both disable the button. After a cut to 200 characters the button
        // stays enabled.
        boolean buttonEnable = (editable == null || editable.length() == 0) ? false : true;
        this.commentView.submitButton.setEnabled(buttonEnable);
    }

    @Override
    // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length = 200;
        // Cut the input back to the limit and tell the user
        if (charSequence != null && charSequence.length() > 200) {
            ToastUtils.showShort(commentView.getResources().getString(R.string.App_ugc_text63, String.valueOf(length)));
            CharSequence subSequence = charSequence.subSequence(0, length);
            AppCompatEditText editText = this.commentView.editText;
            // Setting the text fires this watcher again, but the new length is exactly 200, so the
            // check fails and the cut is not repeated. For example, pasting 205 characters ends
            // with 200 and the cursor after the last one.
            editText.setText(subSequence);
            editText.setSelection(length);
        }
    }
}
