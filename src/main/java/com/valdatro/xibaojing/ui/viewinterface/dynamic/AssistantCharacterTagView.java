/*
 * Two methods hand an implementer BaseBean results: one carrying a list of
 * AssistantCharacterTagBean, one with no declared payload type.
 */
package com.valdatro.xibaojing.ui.viewinterface.dynamic;

import com.valdatro.xibaojing.base.BaseBean;
import com.valdatro.xibaojing.ui.model.dynamic.AssistantCharacterTagBean;

import java.util.List;

public interface AssistantCharacterTagView {

    public void onQueryCharacterList(BaseBean<List<AssistantCharacterTagBean>> data);

    public void onCommitCharacter(BaseBean blankBean);
}
