// Stand-in for ypx ImagePicker: picks (withMulti().pick), crops (withMulti().crop) and takes (takePhoto) images or videos through the system's picker and camera intents, and hands back local copies.
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class ImagePicker {

    /** The presenter draws the library's own grid; the system picker has none, so it is kept only to match the callers. */
    public static Builder withMulti(Object presenter) {
        return new Builder();
    }

    /** Takes one photo with the system camera. The photo stays in the gallery when isCopyInDCIM is set. */
    public static void takePhoto(Activity activity, String savePath, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        Request request = new Request(intent, new Builder(), listener);
        request.output = output;
        request.keepOutput = isCopyInDCIM;
        ResultFragment.start(activity, request);
    }

    public static class Builder {
        private int maxCount = 9;
        private Set<MimeType> mimeTypes = MimeType.ofAll();
        private final Set<MimeType> filtered = EnumSet.noneOf(MimeType.class);
        private int cropX = 1;
        private int cropY = 1;

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder mimeTypes(Set<MimeType> types) {
            mimeTypes = types;
            return this;
        }

        public Builder filterMimeTypes(MimeType... types) {
            filtered.addAll(Arrays.asList(types));
            return this;
        }

        public Builder setCropRatio(int x, int y) {
            cropX = x;
            cropY = y;
            return this;
        }

        // Display options of the library's own grid and crop screen: the system picker has no such settings.
        public Builder setColumnCount(int count) { return this; }
        public Builder showCamera(boolean show) { return this; }
        public Builder setPreview(boolean preview) { return this; }
        public Builder setPreviewVideo(boolean preview) { return this; }
        public Builder setVideoSinglePick(boolean single) { return this; }
        public Builder setSinglePickImageOrVideoType(boolean single) { return this; }
        public Builder setSinglePickWithAutoComplete(boolean auto) { return this; }
        public Builder setOriginal(boolean original) { return this; }
        public Builder setDefaultOriginal(boolean original) { return this; }
        public Builder setSelectMode(int mode) { return this; }
        /**
         * The earlier selection, the shield list and the video duration limits are ignored as
         * well: the system picker offers every file of the chosen kinds, while the library
         * pre-checks, blocks or hides them.
         */
        public Builder setLastImageList(List<String> paths) { return this; }
        public Builder setShieldList(List<String> paths) { return this; }
        public Builder setMaxVideoDuration(long millis) { return this; }
        public Builder setMinVideoDuration(long millis) { return this; }
        public Builder cropSaveInDCIM(boolean save) { return this; }
        public Builder cropRectMinMargin(int margin) { return this; }
        public Builder cropStyle(int style) { return this; }
        public Builder cropGapBackgroundColor(int color) { return this; }

        public void pick(Activity activity, OnImagePickCompleteListener listener) {
            ResultFragment.start(activity, new Request(pickIntent(), this, listener));
        }

        /** Picks one image and hands it back cropped to the crop ratio, centred. */
        public void crop(Activity activity, OnImagePickCompleteListener listener) {
            maxCount = 1;
            mimeTypes = MimeType.ofImage();
            Request request = new Request(pickIntent(), this, listener);
            request.crop = true;
            ResultFragment.start(activity, request);
        }

        private Intent pickIntent() {
            boolean images = MimeType.ofImage().containsAll(mimeTypes);
            boolean videos = MimeType.ofVideo().containsAll(mimeTypes);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(images ? "image/*" : videos ? "video/*" : "*/*");
            if (!images && !videos) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        }
    }

    static class Request {
        final Intent intent;
        final Builder options;
        final OnImagePickCompleteListener listener;
        Uri output;
        boolean keepOutput;
        boolean crop;

        Request(Intent intent, Builder options, OnImagePickCompleteListener listener) {
            this.intent = intent;
            this.options = options;
            this.listener = listener;
        }

        ArrayList<ImageItem> items(Context context, int resultCode, Intent data) throws Exception {
            ArrayList<ImageItem> items = new ArrayList<>();
            if (resultCode != Activity.RESULT_OK) {
                if (output != null) {
                    context.getContentResolver().delete(output, null, null);
                }
                return items;
            }
            List<Uri> uris = new ArrayList<>();
            if (output != null) {
                uris.add(output);
            } else if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            ContentResolver resolver = context.getContentResolver();
            for (Uri uri : uris) {
                String type = output != null ? "image/jpeg" : resolver.getType(uri);
                // The system picker can't cap or filter the choice, so items past maxCount and of
                // filtered types are dropped here without telling the user, while the library's
                // own grid stops the user at the limit and hides filtered files.
                if (items.size() >= options.maxCount || isFiltered(type)) {
                    continue;
                }
                ImageItem item = new ImageItem(copy(context, uri, type).getPath(), uri, type);
                if (crop) {
                    item.setCropUrl(crop(context, item.getPath()));
                }
                items.add(item);
            }
            if (output != null && !keepOutput) {
                resolver.delete(output, null, null);
            }
            return items;
        }

        private boolean isFiltered(String type) {
            for (MimeType mimeType : options.filtered) {
                if (mimeType.type.equals(type)) {
                    return true;
                }
            }
            return false;
        }

        private static File copy(Context context, Uri uri, String type) throws Exception {
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = new File(context.getCacheDir(), "imagepicker");
            dir.mkdirs();
            File file = new File(dir, System.nanoTime() + "." + (extension == null ? "jpg" : extension));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }

        private String crop(Context context, String path) throws Exception {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= 1080) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * options.cropX / options.cropY);
            int height = width * options.cropY / options.cropX;
            // No crop screen is shown, unlike the library, which lets the user place the frame;
            // here the ratio alone fixes the region, e.g. a 2000×1500 decode at 1:1 gives width
            // min(2000, 1500) = 1500, height 1500, cut from x 250, y 0.
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            File file = new File(new File(context.getCacheDir(), "imagepicker"), "crop_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        }
    }

    /** Holds one request while the system screen is open and hands its result to the listener. */
    public static class ResultFragment extends Fragment {
        private Request request;

        static void start(Activity activity, Request request) {
            ResultFragment fragment = new ResultFragment();
            fragment.request = request;
            activity.getFragmentManager().beginTransaction().add(fragment, "imagepicker").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (savedInstanceState == null) {
                try {
                    startActivityForResult(request.intent, 1);
                } catch (ActivityNotFoundException e) {
                    onActivityResult(1, Activity.RESULT_CANCELED, null);
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (request == null) {
                return;
            }
            ArrayList<ImageItem> items;
            try {
                items = request.items(getActivity(), resultCode, data);
            } catch (Exception e) {
                items = new ArrayList<>();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.listener.onImagePickComplete(items);
        }
    }
}
