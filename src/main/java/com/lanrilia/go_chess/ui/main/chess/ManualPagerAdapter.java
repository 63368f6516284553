/*
 * Serves a list of views as ViewPager pages, where each page is the view itself. instantiateItem
 * adds the view to the container and returns it as the key, isViewFromObject compares by identity,
 * and destroyItem removes it again. The add and remove methods only change the list.
 */
package com.lanrilia.go_chess.ui.main.chess;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ManualPagerAdapter extends PagerAdapter {

	private ArrayList<View> mChildren = new ArrayList<View>();

	@Override
	public int getCount() {
		return mChildren.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = mChildren.get(position);
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void addChild(View v) {
		mChildren.add(v);
	}

	public void addChild(View v, int position) {
		mChildren.add(position, v);
	}

	public void removeChild(View v) {
		mChildren.remove(v);
	}

	public void removeChild(int i) {
		mChildren.remove(i);
	}

}
