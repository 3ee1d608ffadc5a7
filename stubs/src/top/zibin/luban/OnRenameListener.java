// Stand-in for Luban 1.x: only the members this app calls.
package top.zibin.luban;

/**
 * 给出压缩后文件的名字（不含扩展名），参数是原文件路径。
 */
public interface OnRenameListener {
    String rename(String filePath);
}
