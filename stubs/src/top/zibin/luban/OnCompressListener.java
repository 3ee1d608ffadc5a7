// Stand-in for Luban 1.x: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * 压缩开始、成功（给出压缩后的文件）或失败，均在主线程回调。
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
