/*
 * A title bar that inflates view_title_bar and fills its icons, texts and colours from XML
 * attributes, then routes taps to an optional TitleBarListener. Tapping the left icon finishes the
 * hosting Activity with a slide transition unless a set listener's onClickBack returns false. The
 * right icon and right text both report onRightClick, and the left text reports onLeftClick.
 * Because the back path casts the Context, it must be an Activity.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private View view;
    private Context mContext;
    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_title;
    private TextView tv_right;
    private TextView tv_left;
    private RelativeLayout rl_title;
    private TitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Passing this as root attaches the layout's children to the bar.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_title_bar, this);
        init(attrs);
    }

    private void findViews(View view) {
        iv_left = view.findViewById(R.id.iv_left);
        iv_right = view.findViewById(R.id.iv_right);
        tv_title = view.findViewById(R.id.tv_title);
        tv_right = view.findViewById(R.id.tv_right);
        tv_left = view.findViewById(R.id.tv_left);
        rl_title = view.findViewById(R.id.rl_title);

        iv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        tv_left.setOnClickListener(this);
    }

    private void init(AttributeSet attrs) {
        // findViews runs first, because initData writes into the views it looks up.
        findViews(view);
        initData(attrs);
    }

    private void initData(AttributeSet attrs) {
        // Values are read by position in the TitleBar styleable array, so reordering the
        // attributes there changes which value each read gets.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        //获取自定义属性和默认值
        Drawable drawable_left = ta.getDrawable(1);
        Drawable drawable_right = ta.getDrawable(3);
        String title = ta.getString(5);
        String rightText = ta.getString(4);
        String leftText = ta.getString(2);
        // Colours default to 0, which is treated as not set. A fully transparent colour given in
        // XML is therefore ignored too.
        int title_color = ta.getColor(6, 0);
        int backgroud_color = ta.getColor(0, 0);

        // Attributes only show views. Anything not given keeps the visibility from the layout.
        if (drawable_left != null) {
            iv_left.setImageDrawable(drawable_left);
            iv_left.setVisibility(VISIBLE);
        }
        if (drawable_right != null) {
            iv_right.setImageDrawable(drawable_right);
            iv_right.setVisibility(VISIBLE);
        }
        if (title != null) {
            tv_title.setText(title);
        }
        if (rightText != null) {
            tv_right.setText(rightText);
            tv_right.setVisibility(VISIBLE);
        }
        if (leftText != null) {
            tv_left.setText(leftText);
            tv_left.setVisibility(VISIBLE);
        }
        if (title_color != 0) {
            // The title colour also goes to the right text, so the two match.
            tv_title.setTextColor(title_color);
            tv_right.setTextColor(title_color);
        }
        if (backgroud_color != 0) {
            rl_title.setBackgroundColor(backgroud_color);
        }
        // The TypedArray is recycled only after every value has been read.
        ta.recycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                //返回键监听事件，如果有拦截返回
                if (mListener != null) {
                    // A true result lets the finish go ahead. False keeps the screen open and
                    // leaves back handling to the listener.
                    if (mListener.onClickBack()){
                        ((Activity) mContext).finish();
                        ((Activity) mContext).overridePendingTransition(R.anim.not_exit_push_left_in, com.sobot.chat.R.anim.push_right_out);
                    }
                } else {
                    ((Activity) mContext).finish();
                    ((Activity) mContext).overridePendingTransition(R.anim.not_exit_push_left_in, com.sobot.chat.R.anim.push_right_out);
                }
                break;
            // The right icon and right text share one callback.
            case R.id.iv_right:
            case R.id.tv_right:
                if (mListener != null) {
                    mListener.onRightClick();
                }
                break;
            case R.id.tv_left:
                if (mListener != null) {
                    mListener.onLeftClick();
                }

        }
    }

    public interface TitleBarListener {
        boolean onClickBack();

        void onRightClick();

        void onLeftClick();
    }

    /**
     * Replaces any earlier listener. Passing null brings back the default finish on back.
     */
    public void setTieleBarListener(TitleBarListener listener) {
        mListener = listener;
    }

    /**
     * Overrides any title set from XML.
     */
    public void setTitle(String text) {
        tv_title.setText(text);
    }
}
