// Replacement for FlycoDialog's NormalDialog over a plain Android Dialog: title, content and two
// buttons; the left one calls the first OnBtnClickL, the right one the second. Clicks do not
// dismiss; the caller does. Animations are not played.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog {
    public static final int STYLE_TWO = 1;

    private String title = "温馨提示";
    private int titleTextColor = Color.parseColor("#61AEDC");
    private float titleTextSize = 22f;
    private String content;
    private int contentTextColor = Color.parseColor("#383838");
    private float contentTextSize = 17f;
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int style;
    private float widthScale = 0.88f;
    private float cornerRadius = 3f;
    private int[] btnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private float[] btnTextSizes = {15f, 15f};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        this.titleTextSize = size;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        this.contentTextSize = size;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet anim) {
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        this.btnTextColors = colors;
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        this.btnTextSizes = sizes;
        return this;
    }

    /**
     * Unlike FlycoDialog, which has separate left, right and middle listeners, this stub takes a
     * plain list: the first listener serves the left button, the second the right one, and any
     * further listeners are never called.
     */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(cornerRadius * density);
        root.setBackgroundDrawable(background);

        TextView titleView = text(title, titleTextColor, titleTextSize);
        titleView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);
        TextView contentView = text(content, contentTextColor, contentTextSize);
        contentView.setGravity(contentGravity);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(getContext());
        // This stub always builds exactly two buttons, labelled 取消 and 确定. FlycoDialog's
        // NormalDialog can show one to three buttons and lets the caller set their text.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView button = text(i == 0 ? "取消" : "确定", btnTextColors[Math.min(i, btnTextColors.length - 1)],
                    btnTextSizes[Math.min(i, btnTextSizes.length - 1)]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad, 0, pad);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String text, int color, float size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        return view;
    }
}
