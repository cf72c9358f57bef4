package com.zenlerex.appuiframe.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<?> mFragment;

	private List<String> mTitleList;

	public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment) {
		super(fm);
		this.mFragment = mFragment;
	}

	public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment, List<String> mTitleList) {
		super(fm);
		this.mFragment = mFragment;
		this.mTitleList = mTitleList;
	}

	@Override
	public Fragment getItem(int position) {
		// Elements must be Fragment instances; the List<?> type means a wrong element only fails
		// here, at runtime.
		return (Fragment) mFragment.get(position);
	}

	@Override
	public int getCount() {
		return mFragment.size();
	}

	/**
	 * Pages are keyed by their fragment, so a page whose fragment was replaced is made again
	 * from the new list instead of showing the old fragment kept for its position.
	 */
	@Override
	public long getItemId(int position) {
		return System.identityHashCode(mFragment.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		int position = mFragment.indexOf(object);
		return position >= 0 ? position : POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Without a title list every tab gets an empty title; with one, it needs an entry for each
		// fragment position.
		if (mTitleList != null) {
			return mTitleList.get(position);
		} else {
			return "";
		}
	}

	/**
	 * Empties the previous list before swapping it out, so a caller still holding that list sees
	 * it cleared; the list the adapter already holds is kept as it is.
	 */
	public void addFragmentList(List<?> mFragment) {
		if (this.mFragment != mFragment) this.mFragment.clear();
		this.mFragment = null;
		this.mFragment = mFragment;
		notifyDataSetChanged();
	}

}
