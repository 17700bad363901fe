// Stand-in for GDCompress's listener: gets the path of the compressed image, or an error.
package com.wgd.gdcp.gdcplibrary;

public interface GDCompressImageListener {
    void OnSuccess(String path);

    void OnError(int code, String errorMsg);
}
