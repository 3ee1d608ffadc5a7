/*
 * Keeps mentions ("@name") and topics ("#topic#") in an EditText as colored tokens, each closed by
 * a '\b' marker character, and tracks which people, groups, departments and topics are currently
 * in the text. The static resolveResult helpers insert a chosen item at the cursor through
 * resolveText and add the same item, its name suffixed with '\b', to the matching list. A
 * TextWatcher registered in the constructor reports a typed '@' or '#' to the listener, deletes a
 * whole token when its marker is backspaced, drops that entry from its list, and refreshes an
 * optional length counter. A click handler moves a cursor that lands inside a token to just past
 * its marker, so a token is not edited in the middle.
 */
package com.valdatro.xibaojing.widget.spannabke;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdatro.xibaojing.db.table.DepartmentTable;
import com.valdatro.xibaojing.db.table.GroupTable;
import com.valdatro.xibaojing.db.table.WorkMateTable;
import com.valdatro.xibaojing.ui.model.jaguarbao.JaguarTopicBean;
import com.valdatro.xibaojing.utils.HighLightKeyWordUtil;
import com.valdatro.xibaojing.utils.StringUtils;

import java.util.List;

public class JaguarAtAndTopicUtil {

    private EditText editText;
    /**
     * Optional counter view; while it is null the watcher skips the "typed/limit" display.
     */
    private TextView textView;
    /**
     * Limit shown in the counter; going past it only turns the counter red, the input itself is
     * not cut.
     */
    private int showLength=500;
    /**
     * Items currently in the text, each name stored with a trailing '\b' that matches the marker
     * after its token. The watcher removes from these lists and the static helpers add to them in
     * place.
     */
    private List<WorkMateTable> mWorkMateTableList;
    private List<GroupTable> mGroupTableList;
    private List<DepartmentTable> mDepartmentTableList;
    private List<JaguarTopicBean> topicList;

    /**
     * The lists are kept by reference, so they must be mutable, and non-null wherever the static
     * helpers add to them. The listeners are attached here, so the watcher is active as soon as
     * the object exists.
     */
    public JaguarAtAndTopicUtil(EditText editText, List<WorkMateTable> workMateTableList, List<GroupTable> mGroupTableList, List<DepartmentTable> departmentTableList, List<JaguarTopicBean> topicList) {
        this.editText = editText;
        this.mWorkMateTableList = workMateTableList;
        this.mGroupTableList = mGroupTableList;
        this.mDepartmentTableList=departmentTableList;
        this.topicList=topicList;
        setAddTextChanged();
    }

    /***
     * 设置展示长度的textview
     * @param textView
     */
    public void setTextVIew(TextView textView){
        this.textView=textView;
    }

    /***
     * 设置输入长度
     * @param showLength
     */
    public void setShowLength(int showLength) {
        // Zero means unset and falls back to the default 500; any other value, negative included,
        // is stored as is.
        if (showLength==0){
            this.showLength=500;
        }else {
            this.showLength = showLength;
        }
    }

    /****
     * 接口回调 输入 @ # 时通知
     */

    public interface JaguarAtAndTopicJumpListener {
        /**
         * type is "at" after an '@' is typed and "topic" after a '#'; it is called from
         * onTextChanged while the edit is still in progress.
         */
        void notifyAt(String type);
    }

    private JaguarAtAndTopicJumpListener mJaguarAtAndTopicJumpListener;

    public void setJaguarAtAndTopicJumpListener(JaguarAtAndTopicJumpListener mJaguarAtAndTopicJumpListener) {
        this.mJaguarAtAndTopicJumpListener = mJaguarAtAndTopicJumpListener;
    }

    /****
     * 删除@内容时 从对应列表中移除
     * @param string
     */

    private void removeEdContent(String string) {
        // string is the text from the '@' through the deleted '\b', so it only equals names stored
        // with their marker. For each list entry with that name, the name without '\b' is searched
        // from start; the first hit whose span (index, index + name length] holds the cursor is
        // removed and the method returns, so at most one entry of one list is dropped. Example:
        // "hi @Tom\b", cursor 8: "Tom" found at 4, span (4, 8], entry removed.
        char c = '\b';
        int start = 0;
        int index;
        int curPosition = editText.getSelectionStart();
        if (mWorkMateTableList != null && mWorkMateTableList.size() > 0) { //个人
            for (int i = 0; i < mWorkMateTableList.size(); i++) {
                if (mWorkMateTableList.get(i).getUsername().equals(string)) {
                    index = editText.getText().toString().indexOf(
                            mWorkMateTableList.get(i).getUsername().replace(String.valueOf(c), ""), start);
                    if (index != -1) { //包含
                        if (curPosition > index && curPosition <= (index
                                + mWorkMateTableList.get(i).getUsername().length())) {
                            mWorkMateTableList.remove(i);
                            return;
                        }
                        // Later entries with the same name search past this hit, so each one is
                        // checked against its own occurrence in the text.
                        start = index + 1;
                    } else {
                        start = index + mWorkMateTableList.get(i).getUsername().length();
                    }
                }
            }
        }

        if (mGroupTableList != null && mGroupTableList.size() > 0) {//标签组
            // Each list searches the text again from the beginning.
            start = 0;
            for (int i = 0; i < mGroupTableList.size(); i++) {
                if (mGroupTableList.get(i).getName().equals(string)) {
                    index = editText.getText().toString().indexOf(
                            mGroupTableList.get(i).getName().replace(String.valueOf(c), ""), start);
                    if (index != -1) { //包含
                        if (curPosition > index && curPosition <= (index
                                + mGroupTableList.get(i).getName().length())) {
                            mGroupTableList.remove(i);
                            return;
                        }
                        start = index + 1;
                    } else {
                        start = index + mGroupTableList.get(i).getName().length();
                    }
                }
            }
        }

        if (mDepartmentTableList != null && mDepartmentTableList.size() > 0) {//部门
            start = 0;
            for (int i = 0; i < mDepartmentTableList.size(); i++) {
                if (mDepartmentTableList.get(i).getName().equals(string)) {
                    index = editText.getText().toString().indexOf(
                            mDepartmentTableList.get(i).getName().replace(String.valueOf(c), ""), start);
                    if (index != -1) { //包含
                        if (curPosition > index && curPosition <= (index
                                + mDepartmentTableList.get(i).getName().length())) {
                            mDepartmentTableList.remove(i);
                            return;
                        }
                        start = index + 1;
                    } else {
                        start = index + mDepartmentTableList.get(i).getName().length();
                    }
                }
            }
        }
    }


    /***
     * # 删除话题 长度要进行+1处理
     */
    private void removeContent() {
        // Unlike removeEdContent, topics are not filtered by name; in list order, the first one
        // whose content (without '\b') is found with the cursor in (index, index + content length
        // + 1] is removed. The +1 covers the closing '#' that the stored content lacks: for
        // "#ab#\b" at 0, "ab\b" is found at 1, span (1, 5], and the cursor after the marker is 5.
        int i;
        int index;
        int start = 0;
        char c = '\b';
        int curPosition = editText.getSelectionStart();//光标的位置
        for (i = 0; i < topicList.size(); i++) {
            index = editText.getText().toString().indexOf(
                    topicList.get(i).getContent().replace(String.valueOf(c), ""), start);
            if (index != -1) { //包含
                if (curPosition > index && curPosition <= (index
                        + topicList.get(i).getContent().length() + 1)) {
                    topicList.remove(i);
                    return;
                }
                start = index + 1;
            } else {
                start = index + topicList.get(i).getContent().length() + 1;
            }
        }

    }


    /**
     * Number of token characters still to remove once the marker itself is gone; set in
     * beforeTextChanged and used by the next onTextChanged.
     */
    private int length;

    /**
     * Calling this again adds another watcher and replaces the click and touch listeners, so edits
     * would then be handled twice.
     */
    public void setAddTextChanged() {
        this.editText.addTextChangedListener(new TextWatcher() {
            // Text length before the edit; onTextChanged compares against it so '@' and '#' only
            // notify when the text did not get shorter.
            private int beforeCount;
            // Start of a token whose marker is being deleted, or -1 when no token removal is
            // pending.
            private int delIndex=-1;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeCount = s.toString().length();
                // count == 1 means exactly one old character is being replaced, as one backspace
                // does; only a '\b' marker starts token removal.
                if (count == 1) {
                    char c = '\b';
                    String temp = s.toString().substring(start, start + 1);
                    if (String.valueOf(c).equals(temp)) {
                        // A tab just before the marker is treated as the end of a topic; the token
                        // start is the previous tab, searched in the text up to its last tab.
                        if (s.toString().substring(start - 1, start).equals("\t")) {                               //说明是话题
                            int lastPos = s.toString().lastIndexOf("\t");
                            delIndex = s.toString().substring(0, lastPos).lastIndexOf("\t", start);
                            length = start - delIndex;
                            removeContent();
                        } else {
                            // Mention: the token starts at the nearest '@' at or before the
                            // marker. Example: "hi @Tom\b" with the marker at 7 gives delIndex 3,
                            // length 4 and temp "Tom\b".
                            delIndex = s.toString().lastIndexOf("@", start);
                            length = start - delIndex;
                            int before = s.toString().lastIndexOf("@", start);//找到@的位置
                            temp = s.toString().substring(before + 1, start + 1); //内容
                            removeEdContent(temp);
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (delIndex!=-1){
                    int tokenStart = delIndex;
                    // Reset first, because the replace below fires this watcher again and must not
                    // start a second removal. Example: after the marker is gone, "hi @Tom" loses
                    // [3, 7) and becomes "hi ", cursor at 3.
                    delIndex=-1;
                    editText.getText().replace(tokenStart,tokenStart+length,"");//删除
                    editText.setSelection(tokenStart);
                }else
                if (content.length() >= beforeCount && editText.getSelectionEnd() > 0
                         && content.charAt(editText.getSelectionEnd() - 1) == '@') {
                    // Only reached when the text did not shrink and the character right before the
                    // cursor is '@', so deleting back to an existing '@' does not notify.
                    if (mJaguarAtAndTopicJumpListener != null) {
                        mJaguarAtAndTopicJumpListener.notifyAt("at");
                    }
                } else if (content.length() >= beforeCount && editText.getSelectionEnd() > 0
                        && content.charAt(editText.getSelectionEnd() - 1) == '#') {
                    // Same check for '#', reported as "topic".
                    if (mJaguarAtAndTopicJumpListener != null) {
                        mJaguarAtAndTopicJumpListener.notifyAt("topic");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter reads "length/limit", for example "12/500"; over the limit it turns red,
                // otherwise grey.
                if (!StringUtils.isEmpty(s.toString())) {
                    if (textView != null) {
                        textView.setText(s.length() + "/" + showLength);
                        if (s.length() > showLength) {
                            textView.setTextColor(Color.parseColor("#df3d3e"));
                        } else {
                            textView.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                } else {
                    if (textView != null) {
                        textView.setText("0/" + showLength);
                        textView.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveEditTextClick();
            }
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Stops a scrolling parent from taking the gesture while the finger is down, so
                // the EditText can scroll its own text; the lock is released on ACTION_UP.
                editText.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    editText.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The event is handled by the EditText directly and its result becomes this
                // listener's result.
                return editText.onTouchEvent(event);
            }

        });
    }

    /*****
     * 点击时光标若落在@或话题内容中间 移到其末尾
     */
    private void resolveEditTextClick() {
        // Empty text has no token to jump out of.
        if (StringUtils.isEmpty(editText.getText())) {
            return;
        }
        char c = '\b';
        int a;
        int b;
        int start;
        int index1;
        int index2;
        int index3;
        int curPosition = editText.getSelectionStart();//光标的位置

        // Only acts when a '\b' marker lies at or after the cursor; the character just before that
        // marker decides between topic (a tab) and mention.
        if (editText.getText().toString().indexOf(String.valueOf(c), curPosition) != -1) {
            if ((editText.getText().toString().
                    substring(editText.getText().toString().
                                    indexOf(String.valueOf(c), curPosition) - 1,
                            editText.getText().toString().
                                    indexOf(String.valueOf(c), curPosition))).
                    equals("\t")) {
                //话题
                b = editText.getText().toString().lastIndexOf(String.valueOf(c), curPosition);
                // b is the last marker at or before the cursor and a the next one at or after it;
                // the text between them, tabs removed, is matched against topic content. The match
                // is then searched with its '\b' written as "\t\b", and a cursor in [index, index
                // + content length + 1] is moved to that end.
                a = editText.getText().toString().
                        indexOf(String.valueOf(c), curPosition);
                String temp = editText.getText().toString().
                        substring(b + 1, a + 1).replace("\t", "");
                if (topicList != null && topicList.size() > 0) {
                    start = 0;
                    for (int j = 0; j < topicList.size(); j++) {
                        if (temp.equals(
                                topicList.get(j).getContent())) {
                            index2 = editText.getText().toString().indexOf(
                                    topicList.get(j).getContent().replace(String.valueOf(c), "\t" + String.valueOf(c)), start);
                            if (index2 != -1) { //包含
                                if (curPosition >= index2 && curPosition <= (index2
                                        + topicList.get(j).getContent().length() + 1)) { //如果在中间不能操作掉
                                    editText.setSelection(index2 + topicList.get(j).getContent().length() + 1);
                                }
                                start = index2 + topicList.get(j).getContent().length();
                            } else {
                                start = index2;
                            }
                        }

                    }
                }
            } else {
                // Mention: the token runs from the last '@' at or before the cursor to the next
                // marker.
                b = editText.getText().toString().lastIndexOf("@", curPosition);
                a = editText.getText().toString().indexOf(String.valueOf(c), curPosition);

                if (curPosition > 0) {
                    // temp includes the marker, so it matches names stored with '\b'. Example: "hi
                    // @Tom\b ok" clicked at 5: b 3, a 7, temp "Tom\b" found at 4; 5 lies in [4,
                    // 8], so the cursor moves to 8, just past the marker.
                    String temp = editText.getText().toString().substring(b + 1, a + 1);//内容
                    if (mWorkMateTableList != null && mWorkMateTableList.size() > 0) { //个人
                        start = 0;
                        for (int j = 0; j < mWorkMateTableList.size(); j++) {
                            if (temp.equals(
                                    mWorkMateTableList.get(j).getUsername())) {
                                index1 = editText.getText().toString().indexOf(
                                        mWorkMateTableList.get(j).getUsername(), start);
                                if (index1 != -1) { //包含
                                    if (curPosition >= index1 && curPosition <= (index1
                                            + mWorkMateTableList.get(j).getUsername().length())) { //如果在中间不能操作掉
                                        editText.setSelection(index1 + mWorkMateTableList.get(j).getUsername().length());
                                    }
                                    start = index1 + mWorkMateTableList.get(j).getUsername().length();
                                } else {
                                    start = index1;
                                }
                            }
                        }
                    }
                    editText.getSelectionStart();

                    // Groups and departments use the same search, each from the start of the text;
                    // a match in a later list can move the cursor again.
                    if (mGroupTableList != null && mGroupTableList.size() > 0) { // 标签组

                        start = 0;
                        for (int i = 0; i < mGroupTableList.size(); i++) {
                            if (temp.equals(
                                    mGroupTableList.get(i).getName())) {
                                index2 = editText.getText().toString().indexOf(
                                        mGroupTableList.get(i).getName(), start);
                                if (index2 != -1) { //包含
                                    if (curPosition >= index2 && curPosition <= (index2
                                            + mGroupTableList.get(i).getName().length())) { //如果在中间不能操作掉
                                        editText.setSelection(index2 + mGroupTableList.get(i).getName().length());
                                    }
                                    start = index2 + mGroupTableList.get(i).getName().length();
                                } else {
                                    start = index2;
                                }
                            }
                        }
                    }

                    if (mDepartmentTableList != null && mDepartmentTableList.size() > 0) {//部门

                        start = 0;
                        for (int k = 0; k < mDepartmentTableList.size(); k++) {
                            if (temp.equals(
                                    mDepartmentTableList.get(k).getName())) {
                                index3 = editText.getText().toString().indexOf(
                                        mDepartmentTableList.get(k).getName(), start);
                                if (index3 != -1) { //包含
                                    if (curPosition >= index3 && curPosition <= (index3
                                            + mDepartmentTableList.get(k).getName().length())) { //如果在中间不能操作掉
                                        editText.setSelection(index3 + mDepartmentTableList.get(k).getName().length());
                                    }
                                    start = index3 + mDepartmentTableList.get(k).getName().length();
                                } else {
                                    start = index3;
                                }
                            }
                        }
                    }

                }

            }
        }

    }

    /***
     *
     *  跳转数据回显
     */

    public void resolveText(String name, String color) {

        // The name is wrapped in a font tag and parsed by Html.fromHtml to get the colored span,
        // then the '\b' marker is added after it and the whole text is replaced. Example: cursor
        // 3, name "@Tom": span at 3..6, marker at 7, cursor set to 8.
        int curPostion = editText.getSelectionStart();
        SpannableStringBuilder ss = new SpannableStringBuilder(editText.getText());
        Spanned spanned = Html.fromHtml(String.format("<font color='%s'>" + name + "</font>", color));
        ss.insert(curPostion, spanned);
        ss.insert(curPostion + spanned.length(), "\b");
        // setText fires the watcher, which refreshes the counter.
        editText.setText(ss);
        editText.setSelection(curPostion + spanned.length() + 1);


    }


    public static void resolveResultByTopic(EditText mFeedBackEt, JaguarAtAndTopicUtil mJaguarAtAndTopicUtil, String color, JaguarTopicBean topicBean, boolean isDelete) {
        // isDelete first drops the character before the cursor, for example a typed '#', so it
        // does not stay in front of the token.
        if (isDelete) {
            mFeedBackEt.getText().delete(mFeedBackEt.getSelectionEnd() - 1, mFeedBackEt.getSelectionEnd());
        }
        // The topic appears as "#content#" followed by the marker.
        mJaguarAtAndTopicUtil.resolveText("#" + topicBean.getContent() + "#", color);
        // A new bean is stored with content plus '\b', so the caller's topicBean keeps its content
        // unchanged.
        JaguarTopicBean jaguarTopicBean = new JaguarTopicBean();
        jaguarTopicBean.setId(topicBean.getId());
        jaguarTopicBean.setCount(topicBean.getCount());
        jaguarTopicBean.setContent(topicBean.getContent() + "\b");
        mJaguarAtAndTopicUtil.topicList.add(jaguarTopicBean);
    }


    /****
     * 选择的个人、标签组、部门回显到输入框
     *
     * @param mFeedBackEt
     * @param mJaguarAtAndTopicUtil
     * @param color
     * @param mPeople
     * @param groupList
     * @param departmentList
     * @param isDelete 为true时先删除光标前一个字符
     */

    public static void resolveResultByEnter(EditText mFeedBackEt, JaguarAtAndTopicUtil mJaguarAtAndTopicUtil,
                                            String color, List<WorkMateTable> mPeople,
                                            List<GroupTable> groupList, List<DepartmentTable> departmentList, boolean isDelete) {
        if (isDelete) {
            mFeedBackEt.getText().delete(mFeedBackEt.getSelectionEnd() - 1, mFeedBackEt.getSelectionEnd());
        }
        // Each item is inserted at the moving cursor, so several picks appear in order: people,
        // then groups, then departments. Unlike the topic helper, the caller's own beans get the
        // '\b' suffix and are added, so the same objects are shared with the tracked lists.
        if (mPeople != null && mPeople.size() > 0) {

            for (int i = 0; i < mPeople.size(); i++) {
                WorkMateTable peopleBean = mPeople.get(i);
                mJaguarAtAndTopicUtil.resolveText("@" + peopleBean.getUsername(), color);
                // The suffix is added after resolveText, so the inserted text holds the marker
                // only once.
                peopleBean.setUsername(peopleBean.getUsername() + "\b");
                mJaguarAtAndTopicUtil.mWorkMateTableList.add(peopleBean);
            }
        }

        if (groupList != null && groupList.size() > 0) {

            for (int i = 0; i < groupList.size(); i++) {
                GroupTable BranchBean = groupList.get(i);
                mJaguarAtAndTopicUtil.resolveText("@" + BranchBean.getName(), color);
                BranchBean.setName(groupList.get(i).getName() + "\b");
                mJaguarAtAndTopicUtil.mGroupTableList.add(BranchBean);
            }
        }

        if (departmentList != null && departmentList.size() > 0) {

            for (int k = 0; k < departmentList.size(); k++) {
                DepartmentTable stateBean = departmentList.get(k);
                mJaguarAtAndTopicUtil.resolveText("@" + stateBean.getName(), color);
                stateBean.setName(departmentList.get(k).getName() + "\b");
                mJaguarAtAndTopicUtil.mDepartmentTableList.add(stateBean);
            }
        }
    }

    /****
     * @ 开头的所有
     *
     * @param mFeedBackEt
     * @param mJaguarAtAndTopicUtil
     * @param blue
     * @param personList
     * @param branchList
     * @param stateList
     */


    public static void resolveResultByHighLight(EditText mFeedBackEt, JaguarAtAndTopicUtil mJaguarAtAndTopicUtil,
                                                String blue, List<WorkMateTable> personList,
                                                List<GroupTable> branchList, List<DepartmentTable> stateList) {

        // One "@name" keyword per tracked item; names that carry the '\b' suffix keep it in the
        // keyword, as in the text.
        String[] arrays = new String[personList.size() + branchList.size() + stateList.size()];

        //包含@ 有的是用户名 有的是标签组合

        int m = 0;
        if (personList != null && personList.size() > 0) {//个人
            for (int j = 0; j < personList.size(); j++) {
                arrays[m] = "@" + (personList.get(j).getUsername());
                m++;
            }

        }

        if (branchList != null && branchList.size() > 0) {//用户组
            for (int h = 0; h < branchList.size(); h++) {
                arrays[m] = "@" + (branchList.get(h).getName());
                m++;
            }
        }

        if (stateList != null && stateList.size() > 0) {//部门
            for (int x = 0; x < stateList.size(); x++) {
                arrays[m] = "@" + (stateList.get(x).getName());
                m++;
            }
        }

        // The current text is passed with the parsed color and the keywords to
        // HighLightKeyWordUtil, its result becomes the new text, and the cursor goes to the end.
        mFeedBackEt.setText(HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor(blue), mFeedBackEt.getText().toString(), arrays));
        if (mFeedBackEt.getText().toString().length() > 0) {
            mFeedBackEt.setSelection(mFeedBackEt.getText().toString().length());
        }
    }


    /***
     * 返回个人，标签组合，部门
     *
     * @return
     */

    public List<WorkMateTable> getPersonList() {
        // Returns the list held by this object, so additions and token deletions made later show
        // up in it.
        return mWorkMateTableList;
    }

    public List<GroupTable> getBranchList() {
        return mGroupTableList;
    }

    public List<DepartmentTable> getStateList() {
        return mDepartmentTableList;
    }

    /***
     * 返回话题
     *
     * @return
     */

    public List<JaguarTopicBean> getTopicList() {
        return topicList;
    }


}
