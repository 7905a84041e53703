// Stand-in for top.zibin.luban.OnCompressListener (Luban, not served): told how a compression went.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
