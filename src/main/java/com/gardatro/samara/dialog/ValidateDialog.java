/*
 * Shows a small arithmetic question and calls a success callback when the typed answer is right.
 * onCreate binds the views, draws two operands from 1 to 9, then picks an operator and stores the
 * expected answer. Button b1 draws a new question, b3 closes the dialog, and b2 checks the input
 * against answer. initNum has to run before getOperator, because the answer is computed from n1
 * and n2.
 */
package com.gardatro.samara.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.util.T;

import java.util.Random;

public class ValidateDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.et)
    EditText et;
    /**
     * Each operand is 1 to 9, so answer ranges from -8 (1 - 9) to 81 (9 x 9).
     */
    private int n1, n2, answer;
    private OnClickSuccess mOnClickSuccess;

    /**
     * The b2 branch calls this callback on a correct answer, so it needs to be set before the user
     * can answer.
     */
    public void setOnClickSuccess(OnClickSuccess onClickSuccess) {
        mOnClickSuccess = onClickSuccess;
    }

    public interface OnClickSuccess {

        void onclick();
    }

    public ValidateDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_validate);
        ButterKnife.bind(this);
        // Draws the operands first so getOperator computes answer from them.
        initNum();
        getOperator();
    }

    @OnClick({R.id.b3, R.id.b1, R.id.b2})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.b3:
                dismiss();
                break;
            case R.id.b1:
                initNum();
                getOperator();
                break;
            case R.id.b2:
                // Empty input only shows a prompt and never reaches the parse.
                if (et.getText() == null || et.getText().toString().equals("")) {
                    T.show("请填写答案");
                } else {
                    try {
                        // Accepts signed integers such as "-4"; any other text throws
                        // NumberFormatException and is caught below.
                        int i = Integer.parseInt(et.getText().toString());
                        if (answer == i) {
                            // The dialog is dismissed before the callback runs.
                            dismiss();
                            mOnClickSuccess.onclick();
                        } else {
                            T.show("你的数学是语文老师教的吧");
                        }
                    } catch (NumberFormatException e) {
                        T.show("错误");
                    }
                }
                break;
        }
    }

    private void initNum() {
        n1 = getRandom();
        n2 = getRandom();
        t1.setText(n1 + "");
        t3.setText(n2 + "");
    }

    /**
     * Picks one of three operators and sets answer to match; for example, n1=7, n2=3 and i=2 give
     * "-" and an answer of 4.
     */
    private String getOperator() {

        String s = "+";
        Random random = new Random();
        int i = random.nextInt(3);

        switch (i) {
            case 0:
                s = "+";
                answer = n1 + n2;
                break;
            case 1:
                s = "x";
                answer = n1 * n2;
                break;
            case 2:
                s = "-";
                answer = n1 - n2;
                break;
        }
        t2.setText(s);
        return s;
    }
    /**
     * nextInt(9) returns 0 to 8, and the pre-increment shifts that to 1 to 9, so zero never
     * appears.
     */
    private int getRandom() {
        Random random = new Random();
        int i = random.nextInt(9);
        return ++i;
    }


}
