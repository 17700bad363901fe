package com.tm.rentpomelo.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml's handler for tags it does not know: their text stays in the text view's own
 * colour.
 */
public class CustomTagHandler implements Html.TagHandler {

    private final ColorStateList textColors;
    private int start;

    public CustomTagHandler(Context context, ColorStateList textColors) {
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            start = output.length();
        } else if (output.length() > start && textColors != null) {
            output.setSpan(new ForegroundColorSpan(textColors.getDefaultColor()), start, output.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
