/*
 * Turns a TextView into a consent line whose bracketed agreement title is blue, not underlined and
 * tappable. Tapping it opens the agreement in the in-app web activity. The caller's Context is
 * captured by the span and used to start that activity on tap.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class XyClickGoUtil {
    /**
     * @param tv      需要指定的TV控件
     */
    public static void click(final Context context, TextView tv) {
        String hint_read_xy = "我已阅读并同意《隐私保护协议》";
        SpannableStringBuilder clickHint_tv = new SpannableStringBuilder(hint_read_xy);
        // Index 7 is where the 《 bracket starts, after the seven-character lead-in, so both the
        // colour and the click cover the title through the end of the text.
        clickHint_tv.setSpan(new ForegroundColorSpan(Color.parseColor("#1389ff")), 7, hint_read_xy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickHint_tv.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "隐私保护协议");
                intent.putExtra("webUrl", Constant.cjqyYhxy);
                intent.putExtra("isWork", false);
                context.startActivity(intent);
            }
        }, 7, hint_read_xy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no touches.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(clickHint_tv);
        // A fully transparent highlight hides the pressed-state background on the link.
        tv.setHighlightColor(Color.parseColor("#00000000"));
    }
}
