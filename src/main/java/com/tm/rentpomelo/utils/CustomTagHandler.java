package com.tm.rentpomelo.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler for the system messages' html. Html itself applies &lt;span style="color:..."&gt;
 * over the view's own colours; the tags that Html does not know (the html and body around the
 * text among them) reach this handler and leave their text as it is.
 */
public class CustomTagHandler implements Html.TagHandler {

    public CustomTagHandler(Context context, ColorStateList originColors) {
    }

    /**
     * Html calls this for both the opening and the closing of each unknown tag; output is left
     * untouched either way.
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
