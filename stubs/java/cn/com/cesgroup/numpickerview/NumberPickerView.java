// Stand-in for the NumberPickerView library (cn.com.cesgroup.numpickerview).
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Minus button, number field and plus button. A step or typed number below the minimum, above the
 * max value or above the inventory (checked in that order) is refused with the matching warning;
 * a typed one is set back to the nearest allowed number. Field changes go to the text listener.
 */
public class NumberPickerView extends LinearLayout {

    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMinInput(int minInput);

        void onWarningMaxInput(int maxInput);
    }

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private final EditText mField;
    private int mMax = Integer.MAX_VALUE;
    private int mInventory = Integer.MAX_VALUE;
    private int mMin = 1;
    private OnClickInputListener mWarnings;
    private OnInputNumberListener mTextListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        Button plus = new Button(context);
        plus.setText("+");
        mField = new EditText(context);
        mField.setInputType(InputType.TYPE_CLASS_NUMBER);
        mField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        mField.setGravity(Gravity.CENTER);
        mField.setMinWidth((int) (56 * getResources().getDisplayMetrics().density));
        addView(minus);
        addView(mField);
        addView(plus);
        minus.setOnClickListener(v -> step(-1));
        plus.setOnClickListener(v -> step(1));
        mField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextListener != null) mTextListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mTextListener != null) mTextListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    int value = Integer.parseInt(s.toString());
                    if (!allowed(value)) {
                        // Re-enters this watcher with the allowed number, which is then reported.
                        setCurrentNum(Math.max(mMin, Math.min(value, Math.min(mMax, mInventory))));
                        return;
                    }
                }
                if (mTextListener != null) mTextListener.afterTextChanged(s);
            }
        });
    }

    private int current() {
        String text = mField.getText().toString();
        return text.isEmpty() ? mMin : Integer.parseInt(text);
    }

    private void step(int delta) {
        int value = current() + delta;
        if (allowed(value)) {
            setCurrentNum(value);
        }
    }

    private boolean allowed(int value) {
        if (value < mMin) {
            if (mWarnings != null) mWarnings.onWarningMinInput(mMin);
        } else if (value > mMax) {
            if (mWarnings != null) mWarnings.onWarningMaxInput(mMax);
        } else if (value > mInventory) {
            if (mWarnings != null) mWarnings.onWarningForInventory(mInventory);
        } else {
            return true;
        }
        return false;
    }

    public NumberPickerView setMaxValue(int max) {
        mMax = max;
        return this;
    }

    public NumberPickerView setCurrentInventory(int inventory) {
        mInventory = inventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int min) {
        mMin = min;
        return this;
    }

    public NumberPickerView setCurrentNum(int num) {
        mField.setText(String.valueOf(num));
        mField.setSelection(mField.length());
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        mWarnings = listener;
        return this;
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        mTextListener = listener;
        return this;
    }
}
