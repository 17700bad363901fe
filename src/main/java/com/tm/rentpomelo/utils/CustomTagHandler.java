package com.tm.rentpomelo.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Tag handler for the system messages' html. Html itself colours &lt;span style="color:..."&gt;;
 * the tags that Html does not know reach this handler, and their text keeps the view's own
 * colour (originColors) instead of any colour around it.
 */
public class CustomTagHandler implements Html.TagHandler {
    private final ColorStateList originColors;

    public CustomTagHandler(Context context, ColorStateList originColors) {
        this.originColors = originColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            output.setSpan(this, output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        int start = output.getSpanStart(this);
        output.removeSpan(this);
        if (start >= 0 && start < output.length() && originColors != null) {
            output.setSpan(new ForegroundColorSpan(originColors.getDefaultColor()), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
