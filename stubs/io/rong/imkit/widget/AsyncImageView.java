// Stand-in for the RongCloud IM kit's AsyncImageView: an ImageView that loads a portrait URI (through Glide).
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends AppCompatImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
