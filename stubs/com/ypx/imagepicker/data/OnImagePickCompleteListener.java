// Stand-in for ypx ImagePicker's OnImagePickCompleteListener: gets the picked, taken or cropped files (an empty list when cancelled).
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
