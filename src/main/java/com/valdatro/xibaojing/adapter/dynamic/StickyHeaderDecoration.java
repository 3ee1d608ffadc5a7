/*
 * Draws group headers over a RecyclerView from one reused header view. hasHeader compares a row's
 * getHeaderId with the previous row's. getItemOffsets leaves a gap of the header's measured height
 * above each group's first row. onDrawOver paints headers into those gaps, plus a pinned one for
 * the top visible row. getHeader rebinds and remeasures the shared holder on each use.
 */
package com.valdatro.xibaojing.adapter.dynamic;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶分组头：同一HeaderId的连续行共用一个分组头（如拼音首字母），
 * 分组头画在每组第一行上方，列表顶部始终显示当前组的分组头，下一组上来时把它顶走。
 * 适配器的getHeaderId只需保证相邻两次调用在同组时相等、不同组时不等。
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    //所有分组头共用一个ViewHolder，每次绘制前重新绑定
    private RecyclerView.ViewHolder mHeaderHolder;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows that are removed or not yet laid out give NO_POSITION and get no gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible child always gets a header, even mid-group, so the top header
            // stays pinned; other children get one only when they start a group.
            if (position == RecyclerView.NO_POSITION || (i != 0 && !hasHeader(position))) {
                continue;
            }
            int headerHeight = getHeader(parent, position).getHeight();
            int top = child.getTop() - headerHeight;
            // For example, child top 20 and header height 40 give -20, which is raised to 0.
            if (i == 0) {
                //顶部的分组头吸顶，下一组的分组头靠近时被顶上去
                top = Math.max(0, top);
                if (i + 1 < childCount) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && hasHeader(nextPosition)) {
                        // Push-up example: header height 40 and the next group's row top at 60 put
                        // that header's top at 20. The pinned top becomes min(0, 60 - 80) = -20,
                        // so its bottom meets the next header.
                        top = Math.min(top, next.getTop() - 2 * headerHeight);
                    }
                }
            }
            // Bound to this row again right before drawing, since the shared holder shows
            // whichever row was bound last.
            View header = getHeader(parent, position);
            c.save();
            // The header was laid out at 0,0, so the canvas is moved to its spot and restored
            // before the next header.
            c.translate(child.getLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    /**
     * 该行是否为一组的第一行
     */
    private boolean hasHeader(int position) {
        // Row 0 always starts a group. getHeaderId is asked for the previous row whether or not
        // that row is on screen.
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    /**
     * 绑定并测量该行所在组的分组头
     */
    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        if (mHeaderHolder == null) {
            // Created once, on first use, and kept for the life of the decoration.
            mHeaderHolder = mAdapter.onCreateHeaderViewHolder(parent);
        }
        mAdapter.onBindHeaderViewHolder(mHeaderHolder, position);
        View header = mHeaderHolder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Width is forced to the parent's inner width (for example 1080 - 16 - 16 = 1048); an
        // UNSPECIFIED height lets the header take its content height.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
