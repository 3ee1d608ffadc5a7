/*
 * Maps a tab index to a new, separate list fragment for each of seven tabs.
 */
package com.valdatro.xibaojing.fragment.jaguarbao;

import com.valdatro.xibaojing.base.BaseFragment;

/**
 * 功    能：按页签序号创建捷报列表页
 */

public class JaguarBaoFactory {

	/**
	 * @param index 页签序号 0~6，其他值返回 null
	 */
	public static BaseFragment createFragment(int index) {
		BaseFragment fragment = null;
		// Index 5 gives the collected-posts page, which filters comment events on tab type 5.
		switch (index) {
			case 0:
				fragment = new JaguarBaoAllXFragment();
				break;
			case 1:
				fragment = new JaguarBaoNoticeXFragment ();
				break;
			case 2:
				fragment = new JaguarBaoShareXFragment ();
				break;
			case 3:
				fragment = new JaguarBaoAtMineXFragment ();
				break;
			case 4:
				fragment = new JaguarBaoMineXFragment ();
				break;
			case 5:
				fragment = new JaguarBaoCollectXFragment ();
				break;
			case 6:
				fragment = new JaguarBaoTopicXFragment ();
				break;
		}
		return fragment;
	}
}
