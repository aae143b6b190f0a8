// Stand-in for the VerificationCodeView library (com.tuo.customview).
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one box per digit, four of them, over a hidden EditText that takes
 * the typing. inputComplete fires when the last box is filled, deleteContent on every deletion.
 */
public class VerificationCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final LinearLayout mBoxes;
    private final EditText mEditText;
    private int mNumber;
    private int mLastLength;
    private InputCompleteListener mListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxes = new LinearLayout(context);
        mBoxes.setGravity(Gravity.CENTER);
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int last = mLastLength;
                mLastLength = s.length();
                showDigits();
                if (mListener != null && mLastLength < last) {
                    mListener.deleteContent();
                } else if (mListener != null && mLastLength > last && mLastLength == mNumber) {
                    mListener.inputComplete();
                }
            }
        });
        // The box count is fixed at four and the attributes passed in are never read for it or for
        // box styling, unlike the library, which takes the box count and box look from its own XML
        // attributes.
        setEtNumber(4);
    }

    private void setEtNumber(int number) {
        mNumber = number;
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        float density = getResources().getDisplayMetrics().density;
        mBoxes.removeAllViews();
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) density, Color.GRAY);
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density));
            lp.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            mBoxes.addView(box, lp);
        }
        showDigits();
    }

    private void showDigits() {
        Editable text = mEditText.getText();
        for (int i = 0; i < mBoxes.getChildCount(); i++) {
            ((TextView) mBoxes.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }
}
