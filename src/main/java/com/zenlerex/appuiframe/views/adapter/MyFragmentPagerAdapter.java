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
	 * it cleared.
	 */
	public void addFragmentList(List<?> mFragment) {
		this.mFragment.clear();
		this.mFragment = null;
		this.mFragment = mFragment;
		notifyDataSetChanged();
	}

}
